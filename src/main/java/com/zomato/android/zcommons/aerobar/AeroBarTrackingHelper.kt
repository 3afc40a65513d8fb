/*
 * Sends aero bar analytics through the events builder: each event has a name, an order id as its
 * value, and two free fields. The tap and click trackers pass no order id.
 */
package com.zomato.android.zcommons.aerobar

import com.library.zomato.jumbo2.tables.JumboTableEvents

object AeroBarTrackingHelper {

    @JvmStatic
    fun trackEvent(eventName: String, orderId: String?, var1: String?, var2: String?) {
        JumboTableEvents.Builder().apply {
            this.eventName = eventName
            value = orderId
            this.var1 = var1
            this.var2 = var2
        }.send()
    }

    /** A tap on [section] of the bar. */
    @JvmStatic
    fun trackAeroBarTap(data: AeroBarData, section: String) = trackEvent("aerobar_tapped", null, data.title, section)

    /**
     * Here var2 carries the subtitle, where a tap event carries the tapped section.
     */
    @JvmStatic
    fun trackAeroBarClick(data: AeroBarData) = trackEvent("aerobar_clicked", null, data.title, data.subtitle)
}
