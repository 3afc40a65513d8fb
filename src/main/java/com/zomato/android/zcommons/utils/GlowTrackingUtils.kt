package com.zomato.android.zcommons.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents

/**
 * Animations that draw the eye to a view.
 */
class GlowTrackingUtils private constructor() {

    /**
     * Presses [view] down to [scaleDown], springs it past its size by [overshoot], back under it
     * by [settle], then to its own size; each step takes [duration] ms.
     */
    fun playScaleAnimation(view: View, duration: Int, scaleDown: Float, overshoot: Float, settle: Float) {
        val steps = floatArrayOf(1f, scaleDown, 1f + overshoot, 1f - settle, 1f)
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, *steps)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, *steps)
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            this.duration = duration.toLong() * (steps.size - 1)
            start()
        }
    }

    companion object {
        const val GLOW_REPEAT_COUNT = 2
        const val GLOW_DURATION = 800L

        /** A view glows again only this long after its last glow. */
        private const val GLOW_COOLDOWN_MS = 30_000L

        /** How many times one key may glow while the app runs. */
        private const val MAX_GLOWS_PER_KEY = 3

        private val glowCounts = HashMap<String, Int>()
        private val timestamps = HashMap<String, Long>()

        /** Where on screen the last glow was shown. */
        @JvmStatic
        var glowX = 0f

        @JvmStatic
        var glowY = 0f

        /** Notes that [key]'s call to action was just used. */
        @JvmStatic
        fun saveTimestamp(key: String) = synchronized(timestamps) { timestamps[key] = System.currentTimeMillis() }

        /** Whether a glow started at [startTime] is still showing. */
        @JvmStatic
        fun isGlowWindowActive(startTime: Long): Boolean =
            System.currentTimeMillis() - startTime <= GLOW_DURATION * (GLOW_REPEAT_COUNT + 1)

        /** A tap on [pageId]'s call to action, reading [ctaText], while it glowed at ([x], [y]). */
        @JvmStatic
        fun trackGlowTap(eventName: String, pageId: String, ctaText: String?, x: String, y: String) {
            val builder = JumboTableEvents.Builder()
            builder.eventName = eventName
            builder.var1 = pageId
            builder.var2 = ctaText
            builder.var3 = x
            builder.var4 = y
            Jumbo.sendEvent(builder.build())
        }

        @Volatile
        private var instance: GlowTrackingUtils? = null

        @JvmStatic
        fun isCooldownOver(lastGlowTime: Long): Boolean = System.currentTimeMillis() - lastGlowTime >= GLOW_COOLDOWN_MS

        @JvmStatic
        fun canShowGlow(key: String): Boolean = synchronized(glowCounts) { (glowCounts[key] ?: 0) < MAX_GLOWS_PER_KEY }

        /**
         * Pulses [glowView] [repeatCount] more times, [duration] ms each, and hides it at the end; [message]
         * is read out for it. Counts the glow against [key].
         */
        @JvmStatic
        fun showGlow(glowView: View, repeatCount: Int, duration: Long, key: String, message: String?): Animator {
            synchronized(glowCounts) { glowCounts[key] = (glowCounts[key] ?: 0) + 1 }
            glowView.contentDescription = message
            val location = IntArray(2).also { glowView.getLocationOnScreen(it) }
            glowX = location[0].toFloat()
            glowY = location[1].toFloat()
            glowView.visibility = View.VISIBLE
            return ObjectAnimator.ofFloat(glowView, View.ALPHA, 0f, 1f, 0f).apply {
                this.duration = duration
                this.repeatCount = repeatCount
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        glowView.visibility = View.GONE
                    }
                })
                start()
            }
        }

        @JvmStatic
        fun getInstance(): GlowTrackingUtils =
            instance ?: synchronized(this) { instance ?: GlowTrackingUtils().also { instance = it } }
    }
}
