package com.zomato.sushilib.organisms.stacks.page

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable

/**
 * A page of a stack that expands from [collapsedHeight] to its full height. The
 * [pageAnimator] holds the expansion progress and applies it to the page.
 */
open class ExpandablePageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The state a page is animating to; null while no page is changing state. */
        @JvmStatic
        var pendingState: Boolean? = null
            private set

        /**
         * Animates [layout] open or shut.
         */
        @JvmStatic
        fun updateState(layout: ExpandablePageLayout, expanded: Boolean) {
            pendingState = expanded
            ValueAnimator.ofFloat(layout.pageAnimator.progress, if (expanded) 1f else 0f).setDuration(250L).apply {
                addUpdateListener {
                    layout.pageAnimator.progress = it.animatedValue as Float
                    layout.pageAnimator.dispatchUpdate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        pendingState = null
                    }
                })
                start()
            }
        }
    }

    var collapsedHeight: Int = 0

    /** Shuts the page to [collapsedHeight] once no other page is changing state. */
    fun collapse() {
        post(DispatchRunnable(this, 13))
    }

    val pageAnimator = PageAnimator(this)

    class PageAnimator(private val page: ExpandablePageLayout) {

        /**
         * 0 is collapsed, 1 is fully expanded.
         */
        var progress: Float = 1f

        /**
         * Sizes the page for the current progress: the collapsed height plus that share of the
         * rest of the parent's height (or of the page's own measured height when detached).
         */
        fun dispatchUpdate() {
            val fullHeight = (page.parent as? android.view.View)?.height?.takeIf { it > 0 } ?: page.measuredHeight
            if (fullHeight <= 0) return
            val params = page.layoutParams ?: return
            val fraction = progress.coerceIn(0f, 1f)
            params.height = (page.collapsedHeight + (fullHeight - page.collapsedHeight) * fraction).toInt()
            page.layoutParams = params
        }
    }
}
