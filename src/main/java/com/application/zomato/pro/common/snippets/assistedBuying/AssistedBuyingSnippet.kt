package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * The assisted-buying floating pill: a collapsed icon that grows into the pill with the widget's title, and that can
 * collapse back to the icon. The page runs its intro (see ProPlanPageV2Fragment).
 */
class AssistedBuyingSnippet(context: Context, val data: AssistedBuyingSnippetData?) : FrameLayout(context) {

    private val density = resources.displayMetrics.density

    val collapsedSize = (40 * density).toInt()
    val horizontalOffset = (8 * density).toInt()

    val parentGroup: FrameLayout? = this
    val containerView = FrameLayout(context).apply { background = pillBackground() }
    val currentPillView: TextView? = TextView(context).apply {
        text = data?.floatingPillWidget?.title
        setPadding(collapsedSize, 0, horizontalOffset, 0)
        gravity = Gravity.CENTER_VERTICAL
        alpha = 0f
    }
    val collapsedFrame: FrameLayout? = FrameLayout(context).apply { alpha = 0f }
    val collapsedPillBgView = View(context).apply { background = pillBackground() }
    val collapsedIconView = ImageView(context)

    var animatorSet: AnimatorSet? = null

    val parentGroupHeight: Int
        get() = height

    /** The pill's width when it shows the whole title. */
    val finalWidth: Int
        get() = currentPillView?.let {
            maxOf(collapsedSize, it.paddingLeft + it.paddingRight + it.paint.measureText(it.text.toString()).toInt())
        } ?: collapsedSize

    init {
        background = pillBackground()
        addView(containerView, LayoutParams(LayoutParams.MATCH_PARENT, collapsedSize))
        containerView.addView(currentPillView, LayoutParams(collapsedSize, collapsedSize))
        collapsedFrame?.addView(collapsedPillBgView, LayoutParams(collapsedSize, collapsedSize))
        collapsedFrame?.addView(collapsedIconView, LayoutParams(collapsedSize, collapsedSize))
        addView(collapsedFrame, LayoutParams(collapsedSize, collapsedSize))
    }

    private fun pillBackground() = GradientDrawable().apply { cornerRadius = collapsedSize / 2f }

    fun createBgExpansionAnimator(): Animator = ObjectAnimator.ofFloat(collapsedPillBgView, "scaleX", 1f, 1.2f)

    fun createBgContractionAnimator(): Animator =
        ObjectAnimator.ofFloat(collapsedPillBgView, "scaleX", 1.2f, 1f).apply { startDelay = 450L }
}
