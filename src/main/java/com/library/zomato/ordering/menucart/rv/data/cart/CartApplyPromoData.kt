package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The cart's apply-promo row in its [state] ("apply", "applied", ...); a tap shows [applyPopupObject] or
 * runs [clickAction].
 */
class CartApplyPromoData(
    private val title: String?,
    private val state: String?,
    private val applyPopupObject: AlertData? = null,
    private val clickAction: ActionItemData? = null,
) : UniversalRvData {
    fun getTitle() = title

    fun getState() = state

    fun getApplyPopupObject() = applyPopupObject

    fun getClickAction() = clickAction
}
