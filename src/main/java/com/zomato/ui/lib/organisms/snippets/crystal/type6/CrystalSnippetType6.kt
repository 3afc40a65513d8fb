/*
 * Frame layout with a 32dp right icon centered at the end and an 8dp red dot at the top end, which
 * starts hidden. setData ties the snippet and icon taps to the given data and decides icon and dot
 * visibility from IconDataWithHighlight. All sizes are converted through dp.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.appicon.ClickActionDispatcher
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Crystal type 6 snippet: a right icon that may carry a highlight dot until it is tapped.
 */
class CrystalSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface CrystalSnippetType6Interaction {
        fun onRightIconClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?)
    }

    var interaction: CrystalSnippetType6Interaction? = null

    /** Hears a tap on the snippet itself. */
    interface Listener {
        fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6)
    }

    var listener: Listener? = null

    val rightIconView = TextView(context)

    val highlightView = View(context)

    var currentData: CrystalSnippetDataType6? = null
        private set

    init {
        val iconSize = dp(32)
        addView(rightIconView, LayoutParams(iconSize, iconSize, Gravity.END or Gravity.CENTER_VERTICAL))
        rightIconView.gravity = Gravity.CENTER
        val dotSize = dp(8)
        highlightView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
        addView(highlightView, LayoutParams(dotSize, dotSize, Gravity.END or Gravity.TOP))
        // Stays hidden until setData finds a highlight to show.
        highlightView.visibility = View.GONE
    }

    /**
     * Shows the right icon; the dot shows unless the icon's highlight was already dismissed.
     */
    fun setData(data: CrystalSnippetDataType6?, rightIcon: IconDataWithHighlight?) {
        currentData = data
        // Null data leaves the snippet with no click listener.
        setOnClickListener(data?.let { ReviewFeedClickListener(10, this, it) })
        rightIconView.text = rightIcon?.iconData?.code
        // The icon can be tapped only when both the icon and the snippet data are present;
        // otherwise any earlier listener is cleared.
        rightIconView.setOnClickListener(if (rightIcon != null && data != null) ClickActionDispatcher(rightIcon, 27, this, data) else null)
        rightIconView.visibility = if (rightIcon?.iconData == null) View.GONE else View.VISIBLE
        // A missing shouldHide counts as show. A config whose shouldHide is null or false shows
        // the dot, while true, or no config at all, hides it. This check does not look at
        // iconData.
        val showHighlight = rightIcon?.highlightConfigData != null && rightIcon.highlightConfigData.shouldHide != true
        highlightView.visibility = if (showHighlight) View.VISIBLE else View.GONE
    }

    /**
     * Converts dp to px and truncates the result; at density 2.625, 8dp gives 21px and 32dp gives
     * 84px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
