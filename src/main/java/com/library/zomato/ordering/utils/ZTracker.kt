package com.library.zomato.ordering.utils

import android.net.Uri
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents

object ZTracker {

    /**
     * Sends the opened deeplink with its utm parameters; shouldLaunch tells whether it was a launch.
     */
    @JvmStatic
    fun trackDeeplink(uri: Uri, shouldLaunch: Boolean) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = "DeeplinkOpened"
        builder.var1 = uri.toString()
        builder.var2 = uri.getQueryParameter("utm_source")
        builder.var3 = uri.getQueryParameter("utm_medium")
        builder.var4 = uri.getQueryParameter("utm_campaign")
        builder.var6 = shouldLaunch.toString()
        Jumbo.sendEvent(builder.build())
    }
}
