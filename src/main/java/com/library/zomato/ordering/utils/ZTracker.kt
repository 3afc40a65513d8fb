/*
 * Builds JumboTableEvents rows and sends them through Jumbo. One method takes six free values; the
 * other fills the slots from an opened URI. Each call builds and sends exactly one event.
 */
package com.library.zomato.ordering.utils

import android.net.Uri
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents

object ZTracker {

    /**
     * Sends the opened deeplink with its utm parameters; shouldLaunch tells whether it was a launch.
     */
    /** Sends [eventName] with up to six values. */
    @JvmStatic
    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?, var4: String?, var5: String?, var6: String?) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = eventName
        builder.var1 = var1
        builder.var2 = var2
        builder.var3 = var3
        builder.var4 = var4
        builder.var5 = var5
        builder.var6 = var6
        Jumbo.sendEvent(builder.build())
    }

    @JvmStatic
    fun trackDeeplink(uri: Uri, shouldLaunch: Boolean) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = "DeeplinkOpened"
        builder.var1 = uri.toString()
        // getQueryParameter gives null for a parameter the URI lacks, so var2 to var4 may be null.
        // For example, "...?utm_source=mail" sends var2 "mail", with var3 and var4 null.
        builder.var2 = uri.getQueryParameter("utm_source")
        builder.var3 = uri.getQueryParameter("utm_medium")
        builder.var4 = uri.getQueryParameter("utm_campaign")
        // var5 is never set here; the launch flag goes into var6 as the text "true" or "false".
        builder.var6 = shouldLaunch.toString()
        Jumbo.sendEvent(builder.build())
    }
}
