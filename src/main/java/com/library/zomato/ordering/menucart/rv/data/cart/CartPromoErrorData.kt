package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Why the promo code [code] could not be applied to the cart; [state] tells the listener what the
 * error allows (STATE_INVALID_CODE: the code can be changed).
 */
data class CartPromoErrorData(val code: String?, val message: String?, val state: String? = STATE_INVALID_CODE) : UniversalRvData {
    companion object {
        const val STATE_INVALID_CODE = "invalid_code"
    }
}
