package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener

/**
 * A collapsible item of an input field; a tap hands the item to the listener, which expands or collapses it.
 */
class CollapsibleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class Item(val id: String? = null, val title: String? = null, var collapsed: Boolean = true)

    interface Listener {
        fun onCollapsibleItemClicked(item: Item?)
    }

    var listener: Listener? = null
    var item: Item? = null

    init {
        itemView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.ZINPUTFIELD_COLLAPSIBLE))
    }
}
