/*
 * Fills a clickable bill line: the title and value text come from the data and the subtitle view
 * is hidden. On every bind, a click listener built from this holder and the data replaces any
 * earlier one.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.zomato.ui.atomiclib.data.AlertData

/**
 * A bill line of a cart that explains itself when tapped, through [listener].
 */
class CartBillItemViewHolder2(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        /**
         * All three arguments are nullable, so implementations must handle a missing title, type
         * or popup.
         */
        fun onBillItemClicked(title: String?, billItemType: String?, popup: AlertData?)
    }

    fun bind(data: CartClickableBillItemData) {
        itemView.findViewById<TextView>(R.id.cart_line_title).text = data.getTitle()
        itemView.findViewById<View>(R.id.cart_line_subtitle).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.cart_line_value).text = data.getValue()
        itemView.setOnClickListener(SwitchClickListener(12, this, data))
    }
}
