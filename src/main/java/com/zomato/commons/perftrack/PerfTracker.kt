package com.zomato.commons.perftrack

/**
 * Named performance measurements that start at one point of a flow and end at another.
 */
object PerfTracker {

    /**
     * Starts (or restarts) the measurement [name].
     */
    @JvmStatic
    fun start(name: String) {
        PerfTrackerManager.startTrace(name)
    }

    /**
     * Ends the measurement [name] and gives its duration in milliseconds, or null when it was not
     * started.
     */
    @JvmStatic
    fun stop(name: String): Long? = PerfTrackerManager.stopTrace(name, null)
}
