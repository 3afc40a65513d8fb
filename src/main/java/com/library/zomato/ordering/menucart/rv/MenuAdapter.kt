/*
 * Shows each header's title in a bare TextView. setData swaps in the whole list and redraws every
 * row, so there are no per-item change animations.
 */
package com.library.zomato.ordering.menucart.rv

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData

/**
 * The menu's section headers; a tap on a header's link reaches [interactionListener] with its id.
 */
class MenuAdapter(val interactionListener: InteractionListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface InteractionListener {
        fun onLinkButtonClick(id: String?)
    }

    var items: List<MenuHeaderData> = emptyList()
        private set

    fun setData(data: List<MenuHeaderData>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * There is one view type, and its view is created in code with no layout inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        (holder.itemView as TextView).text = data.title
        // A new SwitchClickListener is made on every bind, so a recycled view always carries the
        // data of the position it now shows.
        holder.itemView.setOnClickListener(SwitchClickListener(4, this, data))
    }
}
