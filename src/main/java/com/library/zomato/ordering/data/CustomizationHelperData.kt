package com.library.zomato.ordering.data

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/**
 * A dish whose customisation is being chosen, and the option picked last.
 */
data class CustomizationHelperData(val menuItemData: MenuItemData?, val option: ZMenuItem? = null)
