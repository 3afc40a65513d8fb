package com.zomato.android.zcommons.themeReveal

import android.animation.Animator
import android.content.Context
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot

/**
 * A full-screen view in the new theme's colour that grows as a circle from ([centerX], [centerY]).
 */
class ThemeRevealView(context: Context, private val centerX: Int, private val centerY: Int) : View(context) {

    /** The circle's growth; made once the view has its size. */
    val revealAnimator: Animator?
        get() = if (width == 0 || height == 0 || !isAttachedToWindow) null else
            ViewAnimationUtils.createCircularReveal(this, centerX, centerY, 0f, hypot(width.toFloat(), height.toFloat()))
}
