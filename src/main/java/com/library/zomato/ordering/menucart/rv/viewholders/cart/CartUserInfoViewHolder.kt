package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The row naming who the order is for; its action goes to [onAction].
 */
class CartUserInfoViewHolder(itemView: View, private val onAction: (ActionItemData) -> Unit) : RecyclerView.ViewHolder(itemView) {

    fun bind(data: CartUserInfoData) {
        itemView.setOnClickListener(ClickDispatchListener(4, this, data))
    }

    /** A row without an action does nothing. */
    fun handleClick(action: ActionItemData?) {
        action?.let(onAction)
    }
}
