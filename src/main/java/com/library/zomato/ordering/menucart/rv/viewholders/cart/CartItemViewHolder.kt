package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/**
 * A cart item row; its Lottie plays when the item changes.
 */
class CartItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val lottieView: CartItemLottieView? = itemView.findViewById(R.id.lottie_view)
}
