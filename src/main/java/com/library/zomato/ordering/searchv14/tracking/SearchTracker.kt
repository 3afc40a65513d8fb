package com.library.zomato.ordering.searchv14.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.zomato.ui.atomiclib.data.TagData

object SearchTracker {

    @JvmStatic
    fun trackTagClick(tagData: TagData?, searchTrackingData: Map<String, String>?, source: String?) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = "SearchTagClicked"
        builder.var1 = tagData?.clickAction?.actionType
        builder.var2 = source
        builder.var3 = searchTrackingData?.entries?.joinToString(",") { "${it.key}=${it.value}" }
        Jumbo.sendEvent(builder.build())
    }
}
