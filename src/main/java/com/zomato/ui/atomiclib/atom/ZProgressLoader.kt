/*
 * Draws two oval outlines, a red-500 ring and a red-400 ring, centred in this frame. Both views
 * fill the frame, so the rings coincide until a caller resizes one; innerView is added second and
 * draws over outerView.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R

/** A loader of two rings, [outerView] and [innerView] within it, centred in the view. */
class ZProgressLoader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val outerView: View = View(context).apply { background = ring(R.color.sushi_red_500) }
    val innerView: View = View(context).apply { background = ring(R.color.sushi_red_400) }

    init {
        addView(outerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(innerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    private fun ring(colorRes: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        // The stroke is the screen density cut to a whole number, at least 1, times 3: density
        // 2.75 gives 2 × 3 = 6 px, and density 0.75 gives 1 × 3 = 3 px.
        setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1) * 3, ContextCompat.getColor(context, colorRes))
    }
}
