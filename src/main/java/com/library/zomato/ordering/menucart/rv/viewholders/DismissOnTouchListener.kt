/*
 * Handles touches in one of two ways chosen by mode. It always returns false, so the touch is
 * never consumed and the view's other handling still receives it. Mode 0 removes a tooltip overlay
 * from targetView on any touch event, whatever its action. Other modes count finger releases
 * outside targetView before dismissing a location alert.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.ui.atomiclib.data.AlertData
import kotlin.jvm.internal.Ref

class DismissOnTouchListener(
    val targetView: View?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val mode: Int
) : View.OnTouchListener {

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // mode selects which of the merged touch handlers runs
        when (mode) {
            0 -> {
                val layout = captured1 as FrameLayout
                val s = captured2 as AnchorTooltip
                val r = captured3 as TooltipPositioner
                (targetView as ViewGroup?)?.removeView(layout)
                // Detaching the positioner stops it from repositioning the container after the
                // overlay is gone.
                s.anchorView.viewTreeObserver.removeOnGlobalLayoutListener(r)
            }
            else -> {
                val tapsToDismiss = captured1 as Ref.IntRef
                val alertData = captured2 as AlertData
                val fragment = captured3 as ConsumerLocationFragment
                // Only releases outside the view's bounds count towards dismissal
                if (motionEvent!!.action == MotionEvent.ACTION_UP && (motionEvent.x > targetView!!.width || motionEvent.x < 0 || motionEvent.y > targetView.height || motionEvent.y < 0)) {
                    // The count lives in a shared Ref, so it persists across touches. For example,
                    // starting at 2, the first outside release drops it to 1 and the second
                    // dismisses.
                    if (tapsToDismiss.element == 1) {
                        // The dismissal is tracked before the alert closes. A LocationPrompt that
                        // has a dismissAction then also runs that action.
                        ZConsumerTracker.trackAlertInteraction(alertData.type, "dismiss", alertData.title?.text ?: "", "")
                        fragment.dismissAlert()
                        (alertData as? ZomatoLocation.LocationPrompt)?.dismissAction?.let {
                            fragment.handleClickAction(it)
                        }
                    } else {
                        tapsToDismiss.element -= 1
                    }
                }
            }
        }
        return false
    }
}
