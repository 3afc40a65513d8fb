package com.zomato.android.zcommons.rating

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ClickDispatchListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A rating row; a tap on it hands its action to [listener].
 */
class RatingViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onAction(action: ActionItemData)
    }

    fun bind(action: ActionItemData) {
        itemView.setOnClickListener(ClickDispatchListener(-1, this, action))
    }
}
