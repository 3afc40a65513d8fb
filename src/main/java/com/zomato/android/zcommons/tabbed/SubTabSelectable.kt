package com.zomato.android.zcommons.tabbed

/**
 * A tab page with sub tabs that can be selected from outside, e.g. from a deeplink.
 */
interface SubTabSelectable {
    fun selectSubTab(subTabTrackId: String?)
}
