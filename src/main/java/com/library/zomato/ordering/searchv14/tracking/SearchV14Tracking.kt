/*
 * Sends one Jumbo event for each tap on a recommended search.
 */
package com.library.zomato.ordering.searchv14.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

object SearchV14Tracking {

    /** A tap on a recommended search, from the search opened by [source]. */
    @JvmStatic
    fun trackRecommendedSearchClick(source: String?, trackingData: BaseTrackingData?) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = "RecommendedSearchClicked"
        builder.var1 = source
        // Without tracking data, var2 and var3 stay null while the event is still sent.
        builder.var2 = trackingData?.tableName
        builder.var3 = trackingData?.commonPayload
        Jumbo.sendEvent(builder.build())
    }
}
