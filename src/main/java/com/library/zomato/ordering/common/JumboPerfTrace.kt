package com.library.zomato.ordering.common

import android.os.SystemClock
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents

/**
 * Marks the start of a named performance trace with its elapsed-realtime timestamp.
 */
object JumboPerfTrace {

    @JvmStatic
    fun start(name: String) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = "PerfTraceStart"
        builder.var1 = name
        builder.var2 = SystemClock.elapsedRealtime().toString()
        Jumbo.sendEvent(builder.build())
    }
}
