/*
 * The listener goes on the passed-in button view, not on the row, so only that button has a click
 * handler here. [data] starts null and is set by the binding code.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The bottom section of a cart item; its right button goes to [listener].
 */
class CartItemBottomSectionViewHolder(itemView: View, rightButton: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    fun interface Listener {
        /**
         * data is nullable, so the listener can receive null when nothing was bound.
         */
        fun onRightButtonClicked(data: Data?)
    }

    data class Data(val rightButton: ButtonData?)

    var data: Data? = null

    init {
        rightButton.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_SCHEDULE_CHECKOUT_INFO))
    }
}
