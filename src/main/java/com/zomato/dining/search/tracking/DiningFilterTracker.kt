package com.zomato.dining.search.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents

/**
 * Tracks what the user does in the dining filters sheet.
 */
object DiningFilterTracker {

    sealed class FilterAction(val eventName: String) {
        object Apply : FilterAction("dining_filters_applied")
    }

    @JvmStatic
    fun track(action: FilterAction, filters: String?) {
        Jumbo.track(JumboTableEvents(eventName = action.eventName, value = filters))
    }
}
