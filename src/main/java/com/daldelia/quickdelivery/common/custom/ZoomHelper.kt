/*
 * Runs one pinch zoom at a time. A second finger landing over a registered view starts the zoom,
 * and the view then follows the spread of the fingers. Any finger lifting or a cancel animates the
 * scale back to 1, and every event is swallowed until resetZoom clears the state and the
 * isZoomingOut flag. The public fields expose what startZoom recorded when it moved the view.
 */
package com.daldelia.quickdelivery.common.custom

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.phoneverification.view.SwitchRunnable
import java.util.WeakHashMap
import kotlin.math.hypot

/**
 * Pinch to zoom on the views added with [addZoomableView]. The host activity passes its touch
 * events to [dispatchTouchEvent]. While pinched, a view is lifted out of its parent into the
 * activity's content frame, above everything else, and a placeholder of its size keeps its place;
 * when a finger lifts, it scales back and returns to its place.
 */
class ZoomHelper {

    /**
     * Set together by startZoom and cleared by resetZoom; a non-null zoomableView means a zoom is
     * in progress.
     */
    var zoomableView: View? = null
        private set
    var parentOfZoomableView: ViewGroup? = null
        private set
    var viewIndex: Int? = null
        private set
    var originalLayoutParams: ViewGroup.LayoutParams? = null
        private set
    var placeholderView: View? = null
        private set

    /**
     * Weak keys, so registering a view does not keep it alive; only the keys are read.
     */
    private val zoomableViews = WeakHashMap<View, Boolean>()
    /**
     * 0 means there is no baseline yet; ACTION_MOVE needs it above 0, so it never divides by zero.
     */
    private var startDistance = 0f
    private var isZoomingOut = false

    fun addZoomableView(view: View) {
        zoomableViews[view] = true
    }

    /**
     * True when the event belongs to a zoom and must not reach the activity's views.
     */
    fun dispatchTouchEvent(event: MotionEvent, activity: Activity): Boolean {
        // While scaling back, every event is consumed until resetZoom clears the flag.
        if (isZoomingOut) return true
        val view = zoomableView
        when (event.actionMasked) {
            // Only the moment a second finger lands can start a zoom; a third pointer or a running
            // zoom cannot.
            MotionEvent.ACTION_POINTER_DOWN -> if (view == null && event.pointerCount == 2) {
                val target = findZoomableView(event) ?: return false
                if (!startZoom(target, activity, event)) return false
                // A copy marked as a cancel goes to the window's views, so whatever began handling
                // the first finger drops the gesture; the original event is left untouched.
                val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
                activity.window.superDispatchTouchEvent(cancel)
                cancel.recycle()
                return true
            }
            MotionEvent.ACTION_MOVE -> if (view != null && event.pointerCount >= 2 && startDistance > 0f) {
                // For example, a start distance of 200px and 500px now gives 2.5, while 700px
                // gives 3.5, clamped to 3. Pinching closer than the start gives 1, so the view
                // never shrinks.
                val scale = (distance(event) / startDistance).coerceIn(1f, MAX_SCALE)
                view.scaleX = scale
                view.scaleY = scale
            }
            // Any lifted pointer ends the zoom, even if two fingers stay down.
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (view != null) {
                isZoomingOut = true
                view.animate().scaleX(1f).scaleY(1f).setDuration(ZOOM_OUT_DURATION_MS).withEndAction(SwitchRunnable(this, 26)).start()
            }
        }
        // view is read on entry, so the event that ends a zoom is consumed too.
        return view != null
    }

    fun resetZoom() {
        zoomableView?.apply {
            scaleX = 1f
            scaleY = 1f
        }
        zoomableView = null
        parentOfZoomableView = null
        viewIndex = null
        originalLayoutParams = null
        placeholderView = null
        startDistance = 0f
        isZoomingOut = false
    }

    private fun startZoom(view: View, activity: Activity, event: MotionEvent): Boolean {
        val parent = view.parent as? ViewGroup ?: return false
        val overlay = activity.findViewById<FrameLayout>(android.R.id.content) ?: return false
        // Both positions are in window coordinates, so their difference places the view at the
        // same spot inside the content frame. For example, a view at (40, 300) with content at (0,
        // 80) gets margins of 40 and 220.
        val viewLocation = IntArray(2).also { view.getLocationInWindow(it) }
        val overlayLocation = IntArray(2).also { overlay.getLocationInWindow(it) }
        val index = parent.indexOfChild(view)
        val layoutParams = view.layoutParams
        val placeholder = View(view.context)
        // A view can have only one parent, so it is removed before the overlay takes it; the
        // same-sized placeholder keeps its siblings where they were.
        parent.removeView(view)
        parent.addView(placeholder, index, ViewGroup.LayoutParams(view.width, view.height))
        overlay.addView(view, FrameLayout.LayoutParams(view.width, view.height).apply {
            leftMargin = viewLocation[0] - overlayLocation[0]
            topMargin = viewLocation[1] - overlayLocation[1]
        })
        zoomableView = view
        parentOfZoomableView = parent
        viewIndex = index
        originalLayoutParams = layoutParams
        placeholderView = placeholder
        startDistance = distance(event)
        return true
    }

    private fun findZoomableView(event: MotionEvent): View? {
        // rawX minus x is the screen offset of the receiving view, so adding the two pointers'
        // midpoint gives the screen midpoint. For example, an offset of 100 and pointers at 20 and
        // 60 give 140.
        val x = (event.rawX - event.x + (event.getX(0) + event.getX(1)) / 2).toInt()
        val y = (event.rawY - event.y + (event.getY(0) + event.getY(1)) / 2).toInt()
        val bounds = Rect()
        val location = IntArray(2)
        return zoomableViews.keys.firstOrNull { view ->
            if (!view.isShown || view.parent !is ViewGroup) return@firstOrNull false
            view.getLocationOnScreen(location)
            bounds.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
            bounds.contains(x, y)
        }
    }

    private fun distance(event: MotionEvent): Float = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    companion object {
        const val MAX_SCALE = 3f
        const val ZOOM_OUT_DURATION_MS = 200L
    }
}
