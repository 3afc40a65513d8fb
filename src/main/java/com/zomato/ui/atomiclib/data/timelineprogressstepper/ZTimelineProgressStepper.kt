/*
 * Rebuilds a row of equally weighted TextViews, one per step, each time setData is called. The
 * first completedSteps are drawn bold and opaque, and the rest normal at half alpha.
 */
package com.zomato.ui.atomiclib.data.timelineprogressstepper

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** A row of steps; the done ones are shown bold and the rest faded. */
class ZTimelineProgressStepper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setData(data: ZTimelineProgressStepperData?) {
        removeAllViews()
        val steps = data?.steps.orEmpty()
        // Null data or an empty step list hides the whole view.
        visibility = if (steps.isEmpty()) View.GONE else View.VISIBLE
        // A null count means none are done; e.g. 2 of 4 bolds steps 0 and 1.
        val done = data?.completedSteps ?: 0
        steps.forEachIndexed { index, step ->
            addView(TextView(context).apply {
                text = step
                setTypeface(null, if (index < done) Typeface.BOLD else Typeface.NORMAL)
                alpha = if (index < done) 1f else 0.5f
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
