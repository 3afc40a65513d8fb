package com.zomato.commons.perftrack

import android.os.SystemClock
import android.util.Log
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the running traces with their start time. A stopped trace is reported to Jumbo as a
 * "perf_trace" event with its duration and attributes.
 */
object PerfTrackerManager {

    private const val TAG = "PerfTrackerManager"

    private val running = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun startTrace(name: String) {
        running[name] = SystemClock.elapsedRealtime()
    }

    /**
     * Stops [name] and returns its duration in milliseconds; null when it was never started.
     */
    @JvmStatic
    fun stopTrace(name: String, attributes: Map<String, String>?): Long? {
        val start = running.remove(name) ?: return null
        val duration = SystemClock.elapsedRealtime() - start
        Log.d(TAG, "$name took $duration ms")
        val builder = JumboTableEvents.Builder()
        builder.eventName = "perf_trace"
        builder.var1 = name
        builder.var2 = duration.toString()
        builder.var3 = attributes?.entries?.joinToString(",") { "${it.key}=${it.value}" }
        Jumbo.sendEvent(builder.build())
        return duration
    }
}
