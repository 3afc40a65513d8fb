/*
 * Shows a removable bill line on the shared cart line layout and includes the renderer that
 * creates it. The renderer inflates item_cart_line for each holder and gives it the renderer's
 * listener. bindView forwards to bind, which fills the title and value, hides the subtitle and
 * sets a click listener built from the data and this holder.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * A bill line of a cart; a tap on a line with a popup shows it through [listener].
 */
class CartBillItemViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onBillItemPopup(popup: AlertData, billItemType: String?)

        /** A removable line shows its popup, if it has one. */
        fun onRemovableBillItemClicked(popup: AlertData?, billItemType: String?) {
            // With a null popup nothing is called; otherwise the popup is passed on unchanged,
            // together with billItemType.
            popup?.let { onBillItemPopup(it, billItemType) }
        }
    }

    fun bind(data: CartRemovableBillItemWithPopupData) {
        itemView.findViewById<TextView>(R.id.cart_line_title).text = data.title
        itemView.findViewById<View>(R.id.cart_line_subtitle).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.cart_line_value).text = data.value
        itemView.setOnClickListener(ClickDispatchListener(6, data, this))
    }

    class Renderer(private val listener: Listener) :
        BaseViewRenderer<CartRemovableBillItemWithPopupData, CartBillItemViewHolder>(CartRemovableBillItemWithPopupData::class.java) {

        /**
         * attachToRoot is false because the RecyclerView adds the view itself.
         */
        override fun createViewHolder(parent: ViewGroup) =
            CartBillItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_line, parent, false), listener)

        override fun bindView(item: CartRemovableBillItemWithPopupData, holder: CartBillItemViewHolder) = holder.bind(item)
    }
}
