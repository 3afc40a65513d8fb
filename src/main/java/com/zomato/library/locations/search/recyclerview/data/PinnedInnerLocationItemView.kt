/*
 * Draws a saved address as a title and a subtitle, and fades and disables the row when the address
 * should show as disabled. Taps go to a SnippetClickDispatcher set once in init. onLocationClicked
 * passes a tap to the listener only when the row is enabled.
 */
package com.zomato.library.locations.search.recyclerview.data

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.library.locations.address.snippets.locationsnippettype2.SnippetClickDispatcher

/**
 * A saved address in location search; a tap picks it when it can be picked.
 */
class PinnedInnerLocationItemView(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onLocationClicked(location: LocationItemData)
    }

    var listener: Listener? = null
    var location: LocationItemData? = null
        private set

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        setOnClickListener(SnippetClickDispatcher(this, SnippetClickDispatcher.TYPE_PINNED_INNER_LOCATION_ITEM_VIEW_ITEM_ROOT))
    }

    fun setData(data: LocationItemData) {
        location = data
        titleView.text = data.title
        subtitleView.text = data.subtitle
        // Alpha and isEnabled come from the same check, so a faded row is one whose taps
        // onLocationClicked ignores.
        alpha = if (data.shouldShowPinnedAddressDisabled()) 0.5f else 1f
        isEnabled = !data.shouldShowPinnedAddressDisabled()
    }

    fun onLocationClicked(view: View, data: LocationItemData) {
        if (view.isEnabled) listener?.onLocationClicked(data)
    }
}
