package com.zomato.android.zcommons.baseClasses

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.widget.NestedScrollView
import com.application.zomato.R
import com.application.zomato.red.nitro.unlockflow.view.AppBarOffsetListener
import com.google.android.material.appbar.AppBarLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlin.math.roundToInt

/**
 * A page whose header scrolls away under a toolbar that fades in over [toolbarFadeDistance]; [appBarState]
 * says whether the header has collapsed.
 */
abstract class CollapsingHeaderActivity : AppCompatActivity() {

    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.EXPANDED

    val toolbarFadeDistance: Int by lazy { (TOOLBAR_FADE_DISTANCE_DP * resources.displayMetrics.density).roundToInt().coerceAtLeast(1) }

    /** The colour behind the status bar: the theme's primary background. */
    val statusBarColor: Int
        get() = ThemeUtils.getColorFromAttr(R.attr.color_background_primary, this)

    /** Called when [appBarState] has changed. */
    abstract fun onAppBarStateChanged()

    /** Paints the status bar [color]; with [adaptIcons] its icons turn dark over a light colour. */
    fun updateStatusBar(adaptIcons: Boolean, color: Int) {
        ViewUtils.setStatusBarColor(this, color)
        if (adaptIcons) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
                Color.alpha(color) > 0 && ColorUtils.calculateLuminance(color) > 0.5
        }
    }

    /** Back to the expanded header's look: a transparent status bar with white icons over the header. */
    fun resetStatusBar() {
        ViewUtils.setupWindow(window)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }

    /**
     * The page: [header] scrolls away under [toolbarContainer] (pinned), [statusBarBackground] sits behind the
     * status bar, and [content] scrolls below; [offsetMode] is the [AppBarOffsetListener] mode of this page.
     */
    protected fun collapsingPage(header: View, toolbarContainer: View, statusBarBackground: View, content: View, offsetMode: Int): View {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val appBar = AppBarLayout(this).apply {
            addView(statusBarBackground, AppBarLayout.LayoutParams(match, ViewUtils.getStatusBarHeight(this@CollapsingHeaderActivity)).apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL })
            addView(header, AppBarLayout.LayoutParams(match, wrap).apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL })
            addView(toolbarContainer, AppBarLayout.LayoutParams(match, wrap))
            addOnOffsetChangedListener(AppBarOffsetListener(this@CollapsingHeaderActivity, offsetMode))
        }
        return CoordinatorLayout(this).apply {
            addView(appBar, CoordinatorLayout.LayoutParams(match, wrap))
            addView(NestedScrollView(this@CollapsingHeaderActivity).apply { addView(content) },
                CoordinatorLayout.LayoutParams(match, match).apply { behavior = AppBarLayout.ScrollingViewBehavior() })
        }
    }

    companion object {
        private const val TOOLBAR_FADE_DISTANCE_DP = 120
    }
}
