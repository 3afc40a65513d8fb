/*
 * Shows a refused promo in the same item_cart_line layout that the plain cart rows use. The nested
 * Renderer inflates the layout and hands over the listener. bind puts the code in the title and
 * the error message, in red, in the subtitle, then wires the row's tap.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * The promo row of a cart showing why a code was refused; a tap hands the error's state to [listener].
 */
class CartPromoErrorViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /**
     * The cart view model's onPromoErrorState has this same shape; only STATE_INVALID_CODE leads
     * anywhere there.
     */
    interface Listener {
        fun onPromoErrorState(state: String?)
    }

    fun bind(data: CartPromoErrorData) {
        itemView.findViewById<TextView>(R.id.cart_line_title).text = data.code
        itemView.findViewById<TextView>(R.id.cart_line_subtitle).apply {
            text = data.message
            // The colour is set again on every bind, since the subtitle belongs to the shared
            // cart-line layout.
            setTextColor(context.getColor(R.color.sushi_red_500))
        }
        itemView.setOnClickListener(ClickDispatchListener(5, this, data))
    }

    class Renderer(private val listener: Listener?) :
        BaseViewRenderer<CartPromoErrorData, CartPromoErrorViewHolder>(CartPromoErrorData::class.java) {

        override fun createViewHolder(parent: ViewGroup) =
            CartPromoErrorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_line, parent, false), listener)

        override fun bindView(item: CartPromoErrorData, holder: CartPromoErrorViewHolder) = holder.bind(item)
    }
}
