/*
 * Binds the header row onto the shared cart line layout. Unlike the bill lines, it shows the title
 * and subtitle and hides the value column, then installs a click listener built from this holder
 * and the data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The cart's header row; a tap hands its action to [listener].
 */
class CartHeaderViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onHeaderClicked(action: ActionItemData?)
    }

    fun bind(data: CartHeaderData) {
        itemView.findViewById<TextView>(R.id.cart_line_title).text = data.title
        itemView.findViewById<TextView>(R.id.cart_line_subtitle).text = data.subtitle
        // Hidden on every bind, so a recycled line never shows a stale value.
        itemView.findViewById<View>(R.id.cart_line_value).visibility = View.GONE
        itemView.setOnClickListener(SwitchClickListener(14, this, data))
    }
}
