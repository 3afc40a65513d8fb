package com.library.zomato.ordering.utils

/**
 * App start timestamps (SystemClock.elapsedRealtime() millis), written by the app as each point is reached.
 */
object GlobalStateHandler {
    @JvmStatic
    var appCreateTime = 0L
    @JvmStatic
    var appInitStartTime = 0L
    @JvmStatic
    var appInitEndTime = 0L
    @JvmStatic
    var firstActivityCreateTime = 0L
    @JvmStatic
    var homeActivityCreateTime = 0L
}
