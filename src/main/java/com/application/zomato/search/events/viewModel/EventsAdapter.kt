/*
 * Holds a mixed list of event and footer items and draws every row as a plain TextView, picking
 * the text by the item's runtime type. Rows are added only through addItem, which inserts at the
 * given position and notifies that single insertion.
 */
package com.application.zomato.search.events.viewModel

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.search.events.model.EventsRepository
import com.zomato.ui.android.footer.viewmodel.HomeListFooterData

/**
 * The events and, after the last page, the footer with the disclaimer.
 */
class EventsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public so callers can read its size to append at the end. Changes made without a matching
     * notify are not seen by the RecyclerView.
     */
    val items: MutableList<Any> = mutableListOf()

    fun addItem(position: Int, item: Any) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    override fun getItemCount() = items.size

    /**
     * All rows share one view type, so one bare TextView holder serves both kinds of item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    /**
     * Null parts are dropped before joining. An event with only a name shows one line, and an item
     * of any other type gets null text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = when (val item = items[position]) {
            is EventsRepository.EventData -> listOfNotNull(item.name, item.venue).joinToString("\n")
            is HomeListFooterData -> listOfNotNull(item.disclaimer, item.disclaimerUrl, item.advertisingPolicy).joinToString("\n")
            else -> null
        }
    }
}
