package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The on-time-or-free guarantee offered in a cart for [amount] rupees. An item with an
 * [applyPopupObject] is confirmed through that popup before it is added.
 */
data class CartOnTimeOrFreeData(
    val itemName: String? = null,
    val amount: Double? = null,
    var selected: Boolean? = null,
    val applyPopupObject: AlertData? = null,
    val snippetType: String? = null,
    val subtitleData: SubtitleData? = null,
) : UniversalRvData {

    data class SubtitleData(val text: TextData? = null, val suffixButton: ButtonData? = null)
}
