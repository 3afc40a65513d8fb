package com.zomato.library.locations.address.snippets.locationsnippettype2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * The row of a location snippet of type 2: a location with an icon on its right.
 */
class LocationSnippetType2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onLocationSnippetType2RightIconClicked(item: ZomatoLocation?)
    }

    var listener: Listener? = null
    var item: ZomatoLocation? = null
}
