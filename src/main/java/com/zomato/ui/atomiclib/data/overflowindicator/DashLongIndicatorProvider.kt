package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.zomato.chatsdk.activities.fragments.DeferredRunnable

/**
 * Draws a page indicator of dashes on [indicatorView]: the selected page's dash is [LONG_FACTOR] times longer.
 */
class DashLongIndicatorProvider(var indicatorView: View? = null) {

    var selectedIndex = 0
        private set

    /** Selects [index]; the indicator is redrawn on the view's next pass. */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        indicatorView?.post(DeferredRunnable(this, 13))
    }

    fun draw(canvas: Canvas, count: Int, dashWidth: Float, gap: Float, paint: Paint) {
        var x = 0f
        val y = canvas.height / 2f
        for (i in 0 until count) {
            val width = if (i == selectedIndex) dashWidth * LONG_FACTOR else dashWidth
            canvas.drawLine(x, y, x + width, y, paint)
            x += width + gap
        }
    }

    companion object {
        const val LONG_FACTOR = 3
    }
}
