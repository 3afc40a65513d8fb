package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The Gold membership item of the cart; its right button goes to [listener], with the id of the
 * loader to show meanwhile.
 */
class CartGoldItemViewHolder(itemView: View, rightButton: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    fun interface Listener {
        fun onRightButtonClicked(data: Data?, loaderSourceId: String?)
    }

    data class Data(val rightButtonData: ButtonData?, val loaderSourceId: String?)

    var data: Data? = null

    init {
        rightButton.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_DELIVERY_ADDRESS_SAVE_ROOT_RIGHT_BUTTON))
    }
}
