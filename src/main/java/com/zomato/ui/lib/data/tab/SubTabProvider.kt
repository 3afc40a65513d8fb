package com.zomato.ui.lib.data.tab

/**
 * Tab data that stands for a sub-tab.
 */
interface SubTabProvider {
    val extraData: TabExtraData?
}
