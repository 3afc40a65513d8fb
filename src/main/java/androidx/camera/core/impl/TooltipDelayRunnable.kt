/*
 * Runs one of two unrelated tasks, picked by which constructor built it. The four fields are
 * reused with different types for each task, and run() casts them back according to kind. The
 * executor constructor stores a future, its completer and a timeout, and run() only wraps them in
 * a FutureTimeoutRunnable and submits it. The activity constructor stores a weak activity
 * reference, a delay, an optional tracking helper and a text view. run() then dismisses any
 * current tooltip, may post a delayed follow-up, and reports the text as shown.
 */
package androidx.camera.core.impl

import android.app.Activity
import androidx.camera.core.impl.utils.futures.ListFuture
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.application.zomato.tabbed.home.HomeActionRunnable
import com.library.zomato.ordering.views.singlemessagetooltip.CartPaymentInfoToolTipTrackingHelperImpl
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipController
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

class TooltipDelayRunnable : Runnable {
    // Selects which task run() performs: 0 = future timeout check, 1 = tooltip display
    val kind: Int
    /**
     * Holds the Executor for kind 0 and the WeakReference to an Activity for kind 1. run() casts
     * it without checking, so it must match kind.
     */
    val host: Any?
    val delayMillis: Long
    /**
     * Holds the ListFuture for kind 0 and the nullable tracking helper for kind 1. payload
     * likewise holds the completer or the text view.
     */
    val target: Any?
    val payload: Any?

    constructor(activity: WeakReference<*>, delay: Long, tooltipHelper: CartPaymentInfoToolTipTrackingHelperImpl?, text: ZTextView) {
        this.kind = 1
        this.host = activity
        this.delayMillis = delay
        this.target = tooltipHelper
        this.payload = text
    }

    constructor(executor: Executor, future: ListFuture<*>, completer: CallbackToFutureAdapter.Completer<*>, timeoutMillis: Long) {
        this.kind = 0
        this.host = executor
        this.target = future
        this.payload = completer
        this.delayMillis = timeoutMillis
    }

    override fun run() {
        // Any kind other than 0 takes the tooltip branch.
        when (this.kind) {
            0 -> {
                val timeout: Long = this.delayMillis
                val future = this.target as ListFuture<*>
                val completer = this.payload as CallbackToFutureAdapter.Completer<*>
                // No timeout work happens here. The stored values are packed into a
                // FutureTimeoutRunnable, and the stored executor decides when it runs.
                val result = FutureTimeoutRunnable(future, completer, timeout, 0)
                (this.host as Executor).execute(result)
            }
            else -> {
                val activity = this.host as WeakReference<*>
                // Everything is skipped when the activity has been collected or Utils reports it
                // invalid, so no tooltip work touches a gone screen.
                if (activity.get() != null && !Utils.isActivityInvalid(activity.get() as Activity)) {
                    val tooltipReference = NitroTooltipHelper.tooltipReference
                    if (tooltipReference != null) {
                        // The tooltip is held weakly, so the reference and its referent can each
                        // be null. Dismissal happens only when both exist.
                        val tooltip = tooltipReference.get() as NitroTooltipController?
                        if (tooltip != null) {
                            tooltip.dismiss()
                        }
                    }
                    val delay: Long = this.delayMillis
                    // A delay of zero or less posts nothing. For example, 1500 posts
                    // HomeActionRunnable(10) on the helper's handler to run 1500 ms later.
                    if (delay > 0L) {
                        NitroTooltipHelper.handler.postDelayed(HomeActionRunnable(10), delay)
                    }
                    // Tracking runs whether or not a delayed post was made. A null text is passed
                    // on as null.
                    val tooltipHelper = this.target as CartPaymentInfoToolTipTrackingHelperImpl?
                    if (tooltipHelper != null) {
                        val text: CharSequence? = (this.payload as ZTextView).text
                        tooltipHelper.trackShown(text?.toString())
                    }
                }
            }
        }
    }
}
