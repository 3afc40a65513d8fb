package com.zomato.android.zcommons.tabbed.data

/**
 * Where a tab's floating view sits; [type] is the value of TabFloatingViewConfig.position.
 */
enum class Position(val type: String) {
    BOTTOM_CENTER("bottom_center"),
}
