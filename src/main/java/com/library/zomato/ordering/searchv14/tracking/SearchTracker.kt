/*
 * Builds JumboTableEvents for search tag taps and sends them through Jumbo. Each method fills
 * eventName and var1 to var3, then sends at once.
 */
package com.library.zomato.ordering.searchv14.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import android.view.View
import com.zomato.ui.atomiclib.data.TagData

object SearchTracker {

    @JvmStatic
    fun trackTagClick(tagData: TagData?, searchTrackingData: Map<String, String>?, source: String?) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = "SearchTagClicked"
        builder.var1 = tagData?.clickAction?.actionType
        builder.var2 = source
        // Entries joined as key=value with commas, so a=1 and b=2 become "a=1,b=2"; a null map
        // leaves var3 null.
        builder.var3 = searchTrackingData?.entries?.joinToString(",") { "${it.key}=${it.value}" }
        Jumbo.sendEvent(builder.build())
    }

    /** Tracks a tag that scrolls the results of search [searchId] back to the top. */
    @JvmStatic
    fun trackScrollToTop(tagData: TagData?, searchId: String?, resultsView: View?) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = "SearchScrollToTop"
        builder.var1 = tagData?.clickAction?.actionType
        builder.var2 = searchId
        // The view's own vertical scroll offset in pixels; 0 when there is no view.
        builder.var3 = (resultsView?.scrollY ?: 0).toString()
        Jumbo.sendEvent(builder.build())
    }
}
