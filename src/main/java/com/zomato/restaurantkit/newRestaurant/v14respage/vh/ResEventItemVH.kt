package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.crystal.view.snippets.viewholder.SnippetButtonHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantEventItemRendererData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * An event row of the restaurant page; a tap on an event with a link tells [listener] its url.
 */
class ResEventItemVH(private val titleView: TextView, val listener: ResEventItemListener?) : RecyclerView.ViewHolder(titleView) {

    interface ResEventItemListener {
        fun onEventUrlClicked(url: String)
    }

    fun bind(data: RestaurantEventItemRendererData) {
        UiUtils.setTextData(titleView, data.restaurantEventItemData?.title)
        titleView.setOnClickListener(SnippetButtonHelper(27, data, this))
    }
}
