/*
 * Inflates a cart line layout and fills its title and subtitle from CartHeaderData.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Draws a header row of the cart: its title over its subtitle.
 */
class CartHeaderVR : BaseViewRenderer<CartHeaderData, CartHeaderVR.Holder>(CartHeaderData::class.java) {

    /**
     * Both views are looked up once per holder and reused on each bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.cart_line_title)
        val subtitle: TextView = view.findViewById(R.id.cart_line_subtitle)
    }

    override fun createViewHolder(parent: ViewGroup) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_line, parent, false))

    override fun bindView(item: CartHeaderData, holder: Holder) {
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        // The subtitle is hidden when it is null or empty, so a title-only header has no empty
        // gap. A recycled row is shown again when the next item has a subtitle.
        holder.subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
