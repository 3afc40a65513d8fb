package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A bill line whose tap explains it in [popupObject]; [billItemType] names the line ("taxes", ...).
 */
data class CartRemovableBillItemWithPopupData(
    val title: String?,
    val value: String?,
    val popupObject: AlertData?,
    val billItemType: String?,
) : UniversalRvData
