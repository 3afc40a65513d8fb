/*
 * Renders one bill row of the cart from CartLineData. createViewHolder inflates item_cart_line and
 * Holder looks up its three text views once; bindView then fills them for each item and wires the
 * row's tap to the onAction callback given at construction.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartLineData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Draws the cart's rows; a tap on a row with an action hands it to [onAction].
 */
class CartLineVR(private val onAction: (ActionItemData?) -> Unit) :
    BaseViewRenderer<CartLineData, CartLineVR.Holder>(CartLineData::class.java) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.cart_line_title)
        val subtitle: TextView = view.findViewById(R.id.cart_line_subtitle)
        val value: TextView = view.findViewById(R.id.cart_line_value)
    }

    override fun createViewHolder(parent: ViewGroup) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_line, parent, false))

    override fun bindView(item: CartLineData, holder: Holder) {
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        // A null or empty subtitle is collapsed with GONE, so the row shows only its title and
        // value.
        holder.subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.value.text = item.value
        val action = item.clickAction
        // Set on every bind, a null listener included, because a recycled holder would otherwise
        // keep the tap of the item it showed before.
        holder.itemView.setOnClickListener(if (action != null) View.OnClickListener { onAction(action) } else null)
    }
}
