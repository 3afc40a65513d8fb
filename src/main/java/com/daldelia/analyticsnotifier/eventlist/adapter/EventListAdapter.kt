/*
 * Lists event strings as plain text rows, showing only the first line of each. Each holder is a
 * TextView whose click listener is attached once, when the holder is made. outer gives the holder
 * access to the adapter and its events.
 */
package com.daldelia.analyticsnotifier.eventlist.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener

/**
 * The analytics events sent so far, one row each; a tap on a row opens the event's details.
 */
class EventListAdapter(val events: List<String>) : RecyclerView.Adapter<EventListAdapter.EventViewHolder>() {

    inner class EventViewHolder(view: TextView) : RecyclerView.ViewHolder(view) {
        val outer: EventListAdapter get() = this@EventListAdapter

        init {
            view.setOnClickListener(MultiActionClickListener(this, 4))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
        EventViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        (holder.itemView as TextView).text = events[position].lineSequence().firstOrNull()
    }

    override fun getItemCount(): Int = events.size
}
