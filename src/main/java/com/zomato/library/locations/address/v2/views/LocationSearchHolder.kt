package com.zomato.library.locations.address.v2.views

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.locationkit.data.LocationSearchViewData

/**
 * A location search result in the address form; a tap hands it to [callback].
 */
class LocationSearchHolder(private val titleView: TextView) : RecyclerView.ViewHolder(titleView) {

    var callback: LocationSearchCallback? = null

    fun bind(data: LocationSearchViewData) {
        titleView.text = data.title
        itemView.setOnClickListener(ClickActionListener(0, this, data))
    }
}
