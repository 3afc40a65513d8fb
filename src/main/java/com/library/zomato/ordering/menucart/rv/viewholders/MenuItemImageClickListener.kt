package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/**
 * Hears a tap on a dish's image, at [position] in its list.
 */
fun interface MenuItemImageClickListener {
    fun onMenuItemImageClicked(data: MenuItemData, position: Int, isLongClick: Boolean)
}
