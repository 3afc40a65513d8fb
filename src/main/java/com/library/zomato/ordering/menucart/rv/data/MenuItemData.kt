package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A dish's row on the menu: its price, the [quantity] picked, at most [maxQuantity] (null: no limit),
 * and the [customisation] chosen for it. [source] names the part of the menu it is shown in; a
 * recommended dish also has its place in the recommendations.
 */
data class MenuItemData(
    val id: String,
    val name: String?,
    val price: Int,
    val currency: String?,
    val isVeg: Boolean,
    val quantity: Int,
    val maxQuantity: Int?,
    val categoryName: String?,
    val customisation: String? = null,
    val source: String = SOURCE_MENU,
    val positionInRecommendationList: Int = 0,
    /** The icon on the row's right, with the action a tap on it runs. */
    val rightIconData: IconData? = null,
    val rating: BarRatingData? = null,
) : UniversalRvData {

    companion object {
        const val SOURCE_MENU = "menu"
        const val SOURCE_RECOMMENDED = "recommended"
    }
}
