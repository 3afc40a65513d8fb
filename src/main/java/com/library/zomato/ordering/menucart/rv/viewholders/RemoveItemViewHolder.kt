package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener

/**
 * The cart's "Remove the unavailable items" row; a tap on it goes to [listener].
 */
class RemoveItemViewHolder(itemView: View, val listener: ActionClickedListener?) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_CART_ITEM_REMOVE))
    }
}
