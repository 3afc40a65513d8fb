package com.library.zomato.ordering.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * App start timestamps (SystemClock.elapsedRealtime() millis), written by the app as each point is reached;
 * and a [pendingState] action that the next cart screen runs once, while [isEnabled].
 */
object GlobalStateHandler {
    @JvmStatic
    var isEnabled = true
    @JvmStatic
    var pendingState: ActionItemData? = null
        set(value) {
            field = value
            isHandled = false
        }
    /** Set once the pending state's replay is scheduled; cleared when a state is set. */
    @JvmStatic
    var isHandled = false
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
