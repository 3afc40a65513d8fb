/*
 * A vertical input bar with a tooltip view stacked above a full-width text field. When the bar is
 * attached while the tooltip is visible, hideTooltip is posted with a delay of
 * TOOLTIP_DURATION_MS. Detaching removes that post, so a pending hide never runs after the view
 * has left the window.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.jumbo2.DispatchRunnable

/**
 * The message input of the chat window: a tooltip above the text field, hidden
 * [TOOLTIP_DURATION_MS] after the input is shown.
 */
open class BaseMessageInputSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The JvmName annotations make Java see getInputTooltipView and setInputTooltipView. Setting a
     * new view after init does not replace the child that init added.
     */
    @get:JvmName("getInputTooltipView")
    @set:JvmName("setInputTooltipView")
    var tooltipView: View? = TextView(context)

    val inputTextField: EditText = EditText(context)

    private val hideTooltip = DispatchRunnable(this, 27)

    init {
        orientation = VERTICAL
        addView(tooltipView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(inputTextField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The timer is scheduled only for a visible tooltip. Each attach posts it again: attached
        // at t=0, the hide runs at 4000 ms unless the view is detached first.
        if (tooltipView?.visibility == View.VISIBLE) {
            postDelayed(hideTooltip, TOOLTIP_DURATION_MS)
        }
    }

    override fun onDetachedFromWindow() {
        // This runs before super, so a hide still pending from an earlier attach is dropped; the
        // next attach starts a new 4000 ms delay.
        removeCallbacks(hideTooltip)
        super.onDetachedFromWindow()
    }

    companion object {
        const val TOOLTIP_DURATION_MS = 4000L
    }
}
