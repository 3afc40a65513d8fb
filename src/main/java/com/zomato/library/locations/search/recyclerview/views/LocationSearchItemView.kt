package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.library.locations.address.snippets.locationsnippettype2.SnippetClickDispatcher
import com.zomato.library.locations.search.recyclerview.data.LocationItemData

/**
 * A place found by location search; a tap selects it.
 */
class LocationSearchItemView(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onLocationSelected(location: LocationItemData)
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
        setOnClickListener(SnippetClickDispatcher(this, SnippetClickDispatcher.TYPE_LOCATION_SEARCH_ITEM_VIEW_LOCATION_ROOT))
    }

    fun setData(data: LocationItemData) {
        location = data
        titleView.text = data.title
        subtitleView.text = data.subtitle
    }
}
