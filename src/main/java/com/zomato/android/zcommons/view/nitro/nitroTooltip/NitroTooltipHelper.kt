/*
 * Builds a tooltip at runtime: a full-window FrameLayout overlay on the activity's decor view,
 * holding a vertical bubble with the message and a close button. Margins taken from the anchor's
 * window position place the bubble below the anchor. A NitroTooltipController wraps the overlay;
 * its dismiss removes the overlay and clears tooltipController if it still points there. Showing a
 * tooltip first dismisses this helper's previous one.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Holds the tooltip a page shows, while it is shown.
 */
class NitroTooltipHelper {
    /**
     * The controller of this helper's visible tooltip; null once that tooltip is dismissed.
     */
    var tooltipController: NitroTooltipController? = null

    /**
     * Shows [message] with a [buttonText] button that closes it, [offset] px below [anchor], over [activity]'s
     * window; with [dismissOnOutsideTouch] a touch anywhere else closes it too.
     */
    fun showTooltip(activity: Activity, anchor: View, message: String, buttonText: String, dismissOnOutsideTouch: Boolean, offset: Int) {
        tooltipController?.dismiss()
        // With no window or decor view, it returns without showing anything, though the old
        // tooltip is already gone.
        val root = activity.window?.decorView as? ViewGroup ?: return
        val overlay = FrameLayout(activity)
        val bubble = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // The bubble is clickable, so taps inside it never reach the overlay's outside-touch
            // listener.
            isClickable = true
            addView(TextView(activity).apply { text = message })
            addView(Button(activity).apply { text = buttonText })
        }
        val location = IntArray(2)
        // Window coordinates match the decor view the margins are measured in. An anchor at (40,
        // 300), 48 px tall, with offset 8 puts the bubble at left 40, top 356.
        anchor.getLocationInWindow(location)
        overlay.addView(bubble, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = location[0]
            topMargin = location[1] + anchor.height + offset
        })
        val controller = NitroTooltipController(overlay, object : NitroTooltipController.OnDismissListener {
            override fun onDismiss() {
                root.removeView(overlay)
                // The identity check keeps a late dismiss of an older overlay from clearing a
                // newer tooltip.
                if (tooltipController?.tooltipView === overlay) tooltipController = null
            }
        })
        // Child 1 is the button, added after the text.
        bubble.getChildAt(1).setOnClickListener { controller.dismiss() }
        // Without a listener the overlay is not clickable, so touches outside the bubble pass
        // through to the page.
        if (dismissOnOutsideTouch) overlay.setOnClickListener { controller.dismiss() }
        root.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        tooltipController = controller
        controller.show()
    }

    companion object {
        /** The tooltip shown last, while it is alive. */
        @JvmStatic
        var tooltipReference: WeakReference<NitroTooltipController>? = null

        @JvmStatic
        val handler = Handler(Looper.getMainLooper())
    }
}
