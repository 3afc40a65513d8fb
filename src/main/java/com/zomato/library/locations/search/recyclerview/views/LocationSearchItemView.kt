package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.library.locations.address.snippets.locationsnippettype2.SnippetClickDispatcher
import com.zomato.library.locations.search.recyclerview.data.LocationItemData

/**
 * A place found by location search; a tap selects it. A place bound while the row is off the
 * window is drawn once the row is attached.
 */
class LocationSearchItemView(context: Context) : LinearLayout(context) {

    companion object {
        @JvmStatic
        fun runPendingUpdate(itemView: LocationSearchItemView) {
            val data = itemView.location ?: return
            itemView.titleView.text = data.title
            itemView.subtitleView.text = data.subtitle
        }
    }

    interface Listener {
        fun onLocationSelected(location: LocationItemData)
    }

    var listener: Listener? = null

    /** Hears a tap on the row's location, and that a location was picked. */
    interface InteractionListener {
        fun onLocationItemClicked(location: LocationItemData)
    }

    interface SelectionListener {
        fun onLocationSelected()
    }

    var interactionListener: InteractionListener? = null
    var selectionListener: SelectionListener? = null
    var location: LocationItemData? = null
        private set

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        setOnClickListener(SnippetClickDispatcher(this, SnippetClickDispatcher.TYPE_LOCATION_SEARCH_ITEM_VIEW_LOCATION_ROOT))
    }

    fun setData(data: LocationItemData) {
        location = data
        if (isAttachedToWindow) runPendingUpdate(this) else post(DispatchRunnable(this, 4))
    }
}
