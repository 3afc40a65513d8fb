package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.view.View
import com.zomato.chatsdk.activities.fragments.DeferredRunnable

/**
 * A view that runs [onCallback] once, after a delay, or at once when it leaves the window before that.
 */
class PendingCallbackView(context: Context) : View(context) {

    var onCallback: (() -> Unit)? = null
    var pendingRunnable: Runnable? = null
    var isCallbackDone = false

    fun runCallbackAfter(delayMs: Long, callback: () -> Unit) {
        onCallback = callback
        isCallbackDone = false
        pendingRunnable = DeferredRunnable(this, 15).also { postDelayed(it, delayMs) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DeferredRunnable(this, 15).run()
    }
}
