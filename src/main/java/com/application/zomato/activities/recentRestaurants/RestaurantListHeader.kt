package com.application.zomato.activities.recentRestaurants

import com.google.gson.annotations.SerializedName

/**
 * The top of a restaurant list: its title and subtitle, and the restaurant it is about when there is one.
 */
class RestaurantListHeader(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("res_id") val resId: Int? = null,
) {
    @Transient
    var listener: Listener? = null

    interface Listener {
        fun onHeaderClicked(data: HeaderClickData)
    }
}

class HeaderClickData(val header: RestaurantListHeader)
