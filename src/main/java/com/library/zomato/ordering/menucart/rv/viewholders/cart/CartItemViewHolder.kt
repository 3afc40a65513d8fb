/*
 * Shows one ordered dish on the shared cart line layout and supplies the renderer that creates it.
 * The renderer inflates item_cart_line, builds a holder and hands it the renderer's listener.
 * bindView forwards to bind, which stores the data in [cartOrderItemData], fills the title,
 * subtitle and value, and installs a click listener built from this holder and the data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * A cart item row; its Lottie plays when the item changes.
 */
class CartItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface ImageClickListener {
        fun onImageClick(orderItem: OrderItem, position: Int)
    }

    interface Listener {
        fun onClickChangeFreeDishButton(action: ActionItemData?)
        fun onImageInstructionClicked(imageData: ImageData)

        fun onClickEditCustomizations(orderItem: OrderItem, position: Int, fromImage: Boolean)
    }

    /**
     * Null when the inflated layout has no view with this id, so callers must check it before use.
     */
    val lottieView: CartItemLottieView? = itemView.findViewById(R.id.lottie_view)
    var cartOrderItemData: CartOrderItemData? = null
    var imageClickListener: ImageClickListener? = null
    var listener: Listener? = null

    /** The row's position in the cart's list, as laid out now. */
    fun getCartItemPosition(): Int = bindingAdapterPosition

    /** Shows [data]; a tap on the row edits the dish through [listener]. */
    fun bind(data: CartOrderItemData) {
        cartOrderItemData = data
        itemView.findViewById<TextView>(R.id.cart_line_title).text = data.title
        itemView.findViewById<TextView>(R.id.cart_line_subtitle).apply {
            text = data.subtitle
            // A null or empty subtitle collapses the view: for example, "" gives GONE, while
            // "Extra cheese" gives VISIBLE. Setting VISIBLE again matters for recycled rows.
            visibility = if (data.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        itemView.findViewById<TextView>(R.id.cart_line_value).text = data.value
        itemView.setOnClickListener(SwitchClickListener(16, this, data))
    }

    /** Draws the cart's dishes. */
    class Renderer(private val listener: Listener) :
        BaseViewRenderer<CartOrderItemData, CartItemViewHolder>(CartOrderItemData::class.java) {

        /**
         * The listener is assigned right after construction, before any bind, so every holder this
         * renderer creates has it set.
         */
        override fun createViewHolder(parent: ViewGroup) =
            CartItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_line, parent, false)).also { it.listener = listener }

        override fun bindView(item: CartOrderItemData, holder: CartItemViewHolder) = holder.bind(item)
    }
}
