package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A cart action row (on-time-or-free strip); its button taps go to the listener.
 */
class CartActionViewHolder(
    itemView: View,
    val listener: Listener
) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onBottomRightButtonClicked(action: ActionItemData)
    }
}
