package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/**
 * Sends what happens to the dishes of restaurant [resId]'s menu as consumer events.
 */
class TrackingHelper(private val resId: Int) {

    fun trackItemEvent(eventName: String, item: MenuItemData) {
        ZConsumerTracker.newBuilder().apply {
            this.eventName = eventName
            extras05 = resId.toString()
            extras06 = item.id
            extras07 = item.source
            extras08 = item.quantity.toString()
        }.send()
    }
}
