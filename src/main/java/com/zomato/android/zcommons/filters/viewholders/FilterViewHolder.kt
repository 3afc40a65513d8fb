/*
 * Binds a filter choice to a list row. Each bind replaces the row's click handler with one built
 * from the new item and this holder, so a recycled row does not keep an old item.
 */
package com.zomato.android.zcommons.filters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ClickDispatchListener
import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * A choice in a filter list; a tap goes to [listener].
 */
class FilterViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFilterItemClicked(item: FilterObject.FilterItem)
    }

    fun bind(item: FilterObject.FilterItem) {
        itemView.setOnClickListener(ClickDispatchListener(24, item, this))
    }
}
