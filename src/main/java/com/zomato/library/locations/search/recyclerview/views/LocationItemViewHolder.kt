/*
 * A RecyclerView holder for a row view with an optional Listener, null until set, whose one
 * callback receives a clicked view.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A location row of location search.
 */
class LocationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onItemClicked(view: View)
    }

    var listener: Listener? = null
}
