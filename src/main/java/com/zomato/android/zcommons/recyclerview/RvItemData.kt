package com.zomato.android.zcommons.recyclerview

/**
 * An item of a list; its [type] names the kind of row that draws it.
 */
interface RvItemData {
    val type: Int
}
