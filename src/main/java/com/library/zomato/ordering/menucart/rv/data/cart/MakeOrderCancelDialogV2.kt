package com.library.zomato.ordering.menucart.rv.data.cart

import android.view.View
import com.library.zomato.ordering.instructions.view.InstructionClickListener

/**
 * The info part of the cart's order-cancel dialog (V2): a tap on [infoIcon] shows or hides
 * [details], what cancelling the order means.
 */
class MakeOrderCancelDialogV2(infoIcon: View, val details: View) {

    init {
        infoIcon.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_CART_ITEM_USCHEDULE_INFO))
    }

    companion object {
        @JvmStatic
        fun handleClick(dialog: MakeOrderCancelDialogV2, view: View?) {
            dialog.details.visibility = if (dialog.details.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
