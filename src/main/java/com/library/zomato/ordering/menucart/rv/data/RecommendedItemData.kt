package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row of the menu's recommendations, drawn with a stepper of its own, on the recommendations' card colour.
 */
data class RecommendedItemData(val menuItemData: MenuItemData, private val bgColor: ColorData? = null) : UniversalRvData, BgColorProvider {
    override fun getBgColor() = bgColor
}
