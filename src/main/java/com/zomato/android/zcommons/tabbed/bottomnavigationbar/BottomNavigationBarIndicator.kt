/*
 * Sizes itself to one tab's width and translates across its parent to the selected tab; the bar
 * sets tabCount and calls updateIndicator.
 */
package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.library.zomato.jumbo2.ActionRunnable

/**
 * A bar under the tabs that slides to the selected tab. Its width is one tab's width.
 */
class BottomNavigationBarIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var tabCount: Int = 0
        set(value) {
            field = value
            // Work for the new count is posted to run later on the UI thread, not inside the
            // setter.
            post(ActionRunnable(this, 20))
        }

    var currentIndex: Int = 0
        private set

    fun updateIndicator(index: Int, animate: Boolean) {
        // Kept even when the parent has no width yet, before layout.
        currentIndex = index
        val parentWidth = (parent as? View)?.width ?: 0
        if (tabCount <= 0 || parentWidth <= 0) return
        val tabWidth = parentWidth / tabCount
        if (layoutParams != null && layoutParams.width != tabWidth) {
            layoutParams = layoutParams.apply { width = tabWidth }
        }
        // Width 1080 with 4 tabs gives 270; index 1 sits at 270, or at 1080 - 540 = 540 in RTL.
        val x = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            (parentWidth - tabWidth * (index + 1)).toFloat()
        } else {
            (tabWidth * index).toFloat()
        }
        animate().cancel()
        if (animate) {
            animate().translationX(x).setDuration(ANIMATION_DURATION).start()
        } else {
            translationX = x
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 200L
    }
}
