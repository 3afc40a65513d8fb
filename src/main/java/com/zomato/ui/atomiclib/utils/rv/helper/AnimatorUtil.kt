/*
 * Builds ready-made animators that move, scale, fade, reveal or flip a view; each function only
 * returns an animator, and the caller must start it. The fade and reveal builders attach listeners
 * that change visibility at the start or end. A shown view is made visible before the fade or
 * reveal runs. A hidden view becomes GONE after a fade, or INVISIBLE after a reveal. The flip
 * builder runs callbacks partway through and at the end.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

object AnimatorUtil {
    @JvmField
    val DEFAULT_INTERPOLATOR: Interpolator = FastOutSlowInInterpolator()

    /**
     * Used by both translation builders and as the default length of a visibility fade.
     */
    private const val DEFAULT_DURATION = 300L

    @JvmStatic
    fun translationXAnimator(view: View, from: Float, to: Float): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to).setDuration(DEFAULT_DURATION)

    @JvmStatic
    fun translationYAnimator(view: View, from: Float, to: Float): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to).setDuration(DEFAULT_DURATION)

    /**
     * The set's duration and interpolator apply to its single child, so the caller sets both the
     * timing and the easing.
     */
    @JvmStatic
    fun getTranslationYAnimator(view: View, duration: Long, interpolator: Interpolator, from: Float, to: Float): AnimatorSet =
        AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to))
            this.duration = duration
            this.interpolator = interpolator
        }

    @JvmStatic
    fun getScaleAnimator(view: View, duration: Long, from: Float, to: Float): AnimatorSet =
        AnimatorSet().apply {
            // Both axes run with the same start, end and timing, so the view keeps its proportions
            // while it scales.
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, from, to),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to)
            )
            this.duration = duration
            interpolator = DEFAULT_INTERPOLATOR
        }

    /**
     * Starts from the current alpha, so a view that is already half faded resumes from there;
     * visibility is not changed.
     */
    @JvmStatic
    fun getFadeInAnimator(view: View, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 1f).setDuration(duration)

    /**
     * Fades [view] from visible to gone when [hide], else from gone to visible.
     */
    @JvmStatic
    fun createAlphaAnimator(view: View, hide: Boolean): Animator = getVisibilityAnimator(view, !hide)

    /**
     * Shows [view] growing as a circle from its centre ([show]), or shrinking it away to INVISIBLE.
     */
    @JvmStatic
    fun getRevealAnimator(view: View, duration: Long, show: Boolean): Animator {
        // Half the diagonal reaches the corners from the centre; for a 300 by 400 view, hypot(150,
        // 200) = 250.
        val radius = Math.hypot(view.width / 2.0, view.height / 2.0).toFloat()
        val animator = android.view.ViewAnimationUtils.createCircularReveal(
            view, view.width / 2, view.height / 2, if (show) 0f else radius, if (show) radius else 0f
        ).setDuration(duration)
        // A growing reveal makes the view visible before it draws. A shrinking one leaves it
        // INVISIBLE, so it keeps its space in the layout.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (show) view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!show) view.visibility = View.INVISIBLE
            }
        })
        return animator
    }

    /**
     * Turns [view] once around its vertical axis in [duration] ms; [midAction] runs when it is edge-on (the
     * moment to change what it shows), [endAction] when the turn ends.
     */
    @JvmStatic
    fun getFlipAnimator(view: View, duration: Long, midAction: Runnable?, endAction: Runnable?): ObjectAnimator {
        // The three values spread over the animated fraction, so a fraction of 0.25 is a 90 degree
        // turn, when the view is edge-on.
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, 180f, 360f).setDuration(duration)
        // This flag makes midAction run only once during an animation, even though the update
        // callback fires on every frame.
        var midActionDone = false
        animator.addUpdateListener {
            if (!midActionDone && it.animatedFraction >= 0.25f) {
                midActionDone = true
                midAction?.run()
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                endAction?.run()
            }
        })
        return animator
    }

    /**
     * Fades [view] in (made VISIBLE first) or out (made GONE at the end).
     */
    @JvmStatic
    fun getVisibilityAnimator(view: View, showView: Boolean, duration: Long = DEFAULT_DURATION): Animator {
        // Showing always starts from alpha 0, so the view fades in from nothing; hiding starts
        // from its current alpha.
        val animator = if (showView) {
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        } else {
            ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f)
        }
        animator.duration = duration
        animator.interpolator = DEFAULT_INTERPOLATOR
        // VISIBLE is set at the start so that the fade in can be seen. GONE is set at the end so
        // that the fade out plays before the view leaves the layout.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (showView) view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!showView) view.visibility = View.GONE
            }
        })
        return animator
    }
}
