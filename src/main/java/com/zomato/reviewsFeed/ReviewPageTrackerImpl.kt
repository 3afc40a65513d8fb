/*
 * Sends one Jumbo event per track call: event as eventName, source as value, and the other five
 * strings as var1 to var5, in order.
 */
package com.zomato.reviewsFeed

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents

/**
 * Tracks the review pages.
 */
object ReviewPageTrackerImpl {

    @JvmStatic
    fun track(event: String, source: String, resId: String, reviewId: String, experience: String, isEdited: String, isDraft: String) {
        Jumbo.sendEvent(
            JumboTableEvents(eventName = event, value = source, var1 = resId, var2 = reviewId, var3 = experience, var4 = isEdited, var5 = isDraft),
        )
    }
}
