/*
 * Holds one dish of the super-hit carousel. [data] starts null and is set by the binding code,
 * while the click listener is installed once at creation and tied to this holder.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/**
 * A dish of the menu's super-hit carousel; a tap opens it through [listener].
 */
class SuperHitMenuItemViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    fun interface Listener {
        /**
         * Receives the dish together with a position index.
         */
        fun onMenuItemClicked(data: MenuItemData, position: Int)
    }

    var data: MenuItemData? = null

    init {
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_LOCATION_PROMO_SNIPPET))
    }
}
