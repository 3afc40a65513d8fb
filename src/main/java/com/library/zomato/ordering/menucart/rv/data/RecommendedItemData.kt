package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row of the menu's recommendations, drawn with a stepper of its own.
 */
data class RecommendedItemData(val menuItemData: MenuItemData) : UniversalRvData
