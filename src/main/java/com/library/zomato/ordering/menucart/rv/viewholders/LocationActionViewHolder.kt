/*
 * Renders the change-location row; the tap is routed through InstructionClickListener with this
 * holder, which carries the listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener

/**
 * The menu's "change location" row; a tap goes to [listener].
 */
class LocationActionViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    fun interface Listener {
        fun onLocationActionClicked()
    }

    init {
        // Set once per holder; the row needs no bound data.
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_LOCATION_ACTION_BUTTON))
    }
}
