/*
 * A tappable two-line row for a saved address that hands the bound LocationSnippetType1Data to a
 * Listener.
 */
package com.zomato.library.locations.address.v2.rv

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.library.locations.address.snippets.locationsnippettype1.LocationSnippetType1Data

/**
 * A saved address in the addresses list; a tap picks it.
 */
class AddressItemViewHolder(itemView: LinearLayout, private val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onAddressClicked(address: LocationSnippetType1Data)
    }

    /**
     * Property initializers run before the init block, so the title view is added first and the
     * subtitle goes below it.
     */
    private val titleView = TextView(itemView.context).also { itemView.addView(it) }
    private val subtitleView = TextView(itemView.context).also { itemView.addView(it) }
    var address: LocationSnippetType1Data? = null
        private set

    init {
        itemView.orientation = LinearLayout.VERTICAL
        itemView.setOnClickListener(ClickDispatcher(this, 19))
    }

    /**
     * Rebinding replaces the stored address, so a later click reports the latest one.
     */
    fun bind(data: LocationSnippetType1Data) {
        address = data
        titleView.text = data.title
        subtitleView.text = data.subtitle
    }

    /**
     * Does nothing until bind has set an address.
     */
    fun onItemClicked() {
        address?.let { listener.onAddressClicked(it) }
    }
}
