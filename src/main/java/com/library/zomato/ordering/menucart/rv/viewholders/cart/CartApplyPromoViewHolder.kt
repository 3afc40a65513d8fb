/*
 * Binds the apply-promo row onto the shared cart line layout. The title and value come from the
 * data, the subtitle is hidden, and a click listener built from this holder and the data is
 * installed.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The cart's apply-promo row; a tap hands its popup, action and state to [listener].
 */
class CartApplyPromoViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onApplyPromoClicked(applyPopup: AlertData?, action: ActionItemData?, state: String?)
    }

    fun bind(data: CartApplyPromoData) {
        itemView.findViewById<TextView>(R.id.cart_line_title).text = data.getTitle()
        // Hidden on every bind, because this row has no subtitle and a recycled cart line may have
        // shown one.
        itemView.findViewById<View>(R.id.cart_line_subtitle).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.cart_line_value).text = data.getState()
        itemView.setOnClickListener(SwitchClickListener(18, this, data))
    }
}
