/*
 * Holds the title, subtitle and icon views of one cart order item row, looked up once at
 * construction, along with the listener that selection changes are reported to.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class CartOrderItemViewHolder(itemView: View, cartOrderItemsClickListener: CartOrderItemsClickListener) : RecyclerView.ViewHolder(itemView) {

    val clickListener: CartOrderItemsClickListener = cartOrderItemsClickListener
    val title : ZTextView
    val subtitle : ZTextView
    val icon : ZIconFontTextView

    /**
     * The inflated layout must contain views with the title, subtitle and iconfont ids.
     */
    init {
        title = itemView.findViewById(R.id.title)
        subtitle = itemView.findViewById(R.id.subtitle)
        icon = itemView.findViewById(R.id.iconfont)
    }
    /**
     * Receives the new selection state of an order item.
     */
    interface CartOrderItemsClickListener{
        fun onSelectionChanged(isSelected: Boolean);
    }

}
