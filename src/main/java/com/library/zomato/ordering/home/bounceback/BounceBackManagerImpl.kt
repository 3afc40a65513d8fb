package com.library.zomato.ordering.home.bounceback

import android.os.Handler
import android.os.Looper

/**
 * Shows the bounce-back prompt a while after the user leaves an unfinished order: schedule() posts
 * the run, cancel() drops it.
 */
class BounceBackManagerImpl(
    private val delayMillis: Long,
    private val onBounceBack: () -> Unit
) {

    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { onScheduledRun(this) }

    var isScheduled = false
        private set

    fun schedule() {
        cancel()
        isScheduled = true
        handler.postDelayed(runnable, delayMillis)
    }

    fun cancel() {
        handler.removeCallbacks(runnable)
        isScheduled = false
    }

    companion object {

        @JvmStatic
        fun onScheduledRun(impl: BounceBackManagerImpl) {
            if (!impl.isScheduled) return
            impl.isScheduled = false
            impl.onBounceBack()
        }
    }
}
