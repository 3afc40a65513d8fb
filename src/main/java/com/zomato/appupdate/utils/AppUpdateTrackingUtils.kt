/*
 * Sends a Jumbo tracking event built from just its name, passing null for everything else.
 */
package com.zomato.appupdate.utils

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingEvent

object AppUpdateTrackingUtils {

    @JvmStatic
    fun trackEvent(eventName: String) = Jumbo.sendEvent(TrackingEvent.create(eventName, null), null)
}
