package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The dining details of the restaurant page: a subtitle that expands on a tap.
 */
class DiningDetailsViewHolder(val subtitleTextView: TextView) : RecyclerView.ViewHolder(subtitleTextView) {

    class Subtitle(val text: TextData? = null, val expandedText: TextData? = null) : BaseTrackingData()

    class RestaurantDiningDetailsData(val subtitle: Subtitle? = null)

    class RendererData(val restaurantDiningDetailsData: RestaurantDiningDetailsData? = null)

    var rendererData: RendererData? = null
}
