package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A bill line that explains itself in [popupData] when tapped; [billItemType] names the line.
 */
class CartClickableBillItemData(
    private val title: String?,
    private val value: String?,
    private val billItemType: String?,
    private val popupData: AlertData?,
) : UniversalRvData {
    fun getTitle() = title

    fun getValue() = value

    fun getBillItemType() = billItemType

    fun getPopupData() = popupData
}
