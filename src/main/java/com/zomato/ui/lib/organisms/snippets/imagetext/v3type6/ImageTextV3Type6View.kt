/*
 * Stacks two text views in a vertical LinearLayout and lays a 25dp-wide band view over them in a
 * FrameLayout, with the band hidden at first. setData only fills the text and stores the colors;
 * it starts no animation. Code that starts gradientAnimator has to show the band.
 * onGradientAnimationEnd, which GradientAnimatorListener calls on both end and cancel, clears the
 * animator reference, resets the band's offset and hides it again. Detaching from the window
 * cancels any animator still held.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * V3 image-text type 6: a title over a subtitle, with a shimmer band of [gradientColors] that
 * sweeps across the content while [gradientAnimator] runs.
 */
class ImageTextV3Type6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val contentView = LinearLayout(context)

    val gradientView = View(context)

    var gradientColors: IntArray? = null

    var gradientAnimator: ObjectAnimator? = null

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)

    init {
        contentView.orientation = LinearLayout.VERTICAL
        contentView.addView(titleView)
        contentView.addView(subtitleView)
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Converts 25dp to whole pixels, e.g. 25 * 2.0 density = 50px; toInt drops any fraction.
        val bandWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt()
        addView(gradientView, LayoutParams(bandWidth, LayoutParams.MATCH_PARENT))
        gradientView.visibility = View.GONE
    }

    fun setData(title: TextData?, subtitle: TextData?, shimmerColors: IntArray?) {
        titleView.text = title?.text
        subtitleView.text = subtitle?.text
        gradientColors = shimmerColors
    }

    /**
     * Stops the sweep and hides the band.
     */
    fun onGradientAnimationEnd() {
        // Dropping the reference leaves onDetachedFromWindow nothing to cancel once a sweep has
        // finished.
        gradientAnimator = null
        // Resetting to 0 puts the band back at its laid-out position, so the next sweep starts
        // there and not where this one stopped.
        gradientView.translationX = 0f
        gradientView.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so an animator still running does not keep moving a view that has
        // left the window.
        gradientAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
