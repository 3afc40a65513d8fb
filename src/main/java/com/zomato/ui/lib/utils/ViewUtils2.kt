package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import com.zomato.commons.helpers.KeyboardUtils

object ViewUtils2 {

    /** Shrinks [view] a little and lets it spring back, as a press; a ripple background shows the press once. */
    @JvmStatic
    fun applyPressEffect(view: View) {
        (view.background as? RippleDrawable)?.let { ripple ->
            ripple.state = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
            view.post(DeferredRunnable(ripple, 14))
        }
        view.animate().scaleX(PRESS_SCALE).scaleY(PRESS_SCALE).setDuration(PRESS_MS).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(PRESS_MS).start()
        }.start()
    }

    private const val PRESS_SCALE = 0.95f
    private const val PRESS_MS = 100L

    /** Moves [view] [offset] px down from where it is laid out; 0 puts it back. */
    @JvmStatic
    fun applyOffset(offset: Int, view: View) {
        view.translationY = offset.toFloat()
    }

    /**
     * Height used for the bottom bar before it has been laid out.
     */
    private const val DEFAULT_BOTTOM_BAR_HEIGHT_DP = 56f

    /**
     * Sets the scroll flags of [appBarLayout]'s children (SCROLL_FLAG_NO_SCROLL: they stay put while the content scrolls).
     */
    @JvmStatic
    fun updateScrollFlags(flags: Int, appBarLayout: AppBarLayout) {
        for (i in 0 until appBarLayout.childCount) {
            val child = appBarLayout.getChildAt(i)
            (child.layoutParams as? AppBarLayout.LayoutParams)?.let {
                it.scrollFlags = flags
                child.layoutParams = it
            }
        }
    }

    /**
     * Puts a view back to its resting state: running animations stopped, no translation, scale
     * or rotation, fully opaque.
     */
    @JvmStatic
    fun clearViewState(view: View?) {
        view ?: return
        view.animate().cancel()
        view.clearAnimation()
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        view.rotation = 0f
        view.alpha = 1f
    }

    /**
     * The bottom bar's height plus [extraOffset]; a bar not yet laid out counts as 56dp.
     */
    @JvmStatic
    fun getBottomBarHeight(context: Context, bottomBar: View?, extraOffset: Int): Int {
        val measured = bottomBar?.height?.takeIf { it > 0 } ?: bottomBar?.measuredHeight?.takeIf { it > 0 }
        val height = measured ?: TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_BOTTOM_BAR_HEIGHT_DP,
            context.resources.displayMetrics
        ).toInt()
        return height + extraOffset
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) = KeyboardUtils.hideKeyboard(context, view)

    @JvmStatic
    fun hideView(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun hide(view: View?) = hideView(view)

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun setBottomPadding(bottom: Int, view: View) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }

    @JvmStatic
    fun setHeight(height: Int, view: View?) {
        view ?: return
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /**
     * Paints [colors] as a linear gradient behind [view]; fewer than two colours paint a flat
     * colour, none leaves the background as it is.
     */
    @JvmStatic
    fun setGradientBackground(
        view: View?,
        colors: IntArray?,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    ) {
        if (view == null || colors == null || colors.isEmpty()) return
        val drawable = GradientDrawable()
        drawable.orientation = orientation
        if (colors.size == 1) drawable.setColor(colors[0]) else drawable.colors = colors
        view.background = drawable
    }
}
