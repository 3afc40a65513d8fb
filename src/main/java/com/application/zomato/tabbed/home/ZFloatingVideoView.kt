/*
 * Lays out a vertical column, built in code, with a rounded image over a centred title of up to
 * two lines at 12sp. setData stores the data, shows its title and image, then reapplies the
 * current collapse state so a new title follows it. setCollapsed either shrinks the image to a
 * square and hides the title, or restores the 120 by 180 dp image and shows the title only when it
 * is non-empty.
 */
package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * The floating picture-in-picture card of the home screen: the video's image with its title
 * under it. Collapsed, only the image is left, as a small button.
 */
open class ZFloatingVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ZRoundedImageView(context)
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        maxLines = 2
        gravity = Gravity.CENTER
    }

    var data: PipFloatingViewData? = null
        private set

    var isCollapsed: Boolean = false
        private set

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // Both children start at the expanded width, so the title wraps to the width of the
            // image.
            addView(imageView, LinearLayout.LayoutParams(dp(EXPANDED_WIDTH_DP), dp(EXPANDED_HEIGHT_DP)))
            addView(titleView, LinearLayout.LayoutParams(dp(EXPANDED_WIDTH_DP), LayoutParams.WRAP_CONTENT))
        }
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: PipFloatingViewData?) {
        this.data = data
        titleView.text = data?.title
        UiUtils.setImage(imageView, data?.image, null)
        setCollapsed(isCollapsed)
    }

    fun setCollapsed(collapsed: Boolean) {
        isCollapsed = collapsed
        titleView.visibility = if (collapsed || data?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        val size = if (collapsed) dp(COLLAPSED_SIZE_DP) else dp(EXPANDED_WIDTH_DP)
        // Reassigning layoutParams, rather than only mutating them, makes the view request a new
        // layout.
        imageView.layoutParams = imageView.layoutParams.apply {
            width = size
            height = if (collapsed) size else dp(EXPANDED_HEIGHT_DP)
        }
    }

    /**
     * Converts dp to pixels and truncates: 56 dp at density 2.75 gives 154.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    companion object {
        private const val EXPANDED_WIDTH_DP = 120
        private const val EXPANDED_HEIGHT_DP = 180
        private const val COLLAPSED_SIZE_DP = 56
    }
}
