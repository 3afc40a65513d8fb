package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.zomato.ui.atomiclib.data.AlertData

/**
 * The credits line of a cart; a tap shows its popup through [listener].
 */
class CartCreditsVH(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPopupAction(popup: AlertData)
    }

    fun bind(data: CartCreditsData) {
        itemView.setOnClickListener(ClickDispatchListener(0, this, data))
    }
}
