/*
 * Builds and runs layout animations. getLayoutAnimation makes a controller that combines a fade
 * with a short slide. runLayoutAnimation loads one from resources onto a RecyclerView and forces a
 * layout so that it plays.
 */
package com.zomato.ui.lib.utils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import androidx.annotation.AnimRes
import androidx.recyclerview.widget.RecyclerView

object LayoutAnimationUtils {

    /** Each child fades in while it slides up (from below when [fromBottom]) into place, one after another. */
    @JvmStatic
    fun getLayoutAnimation(fromBottom: Boolean): LayoutAnimationController {
        val set = AnimationSet(true).apply {
            addAnimation(AlphaAnimation(0f, 1f))
            // Offsets are fractions of each child's own height, e.g. 0.2 starts a 100 px child 20
            // px below its place.
            addAnimation(TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, if (fromBottom) 0.2f else -0.2f, Animation.RELATIVE_TO_SELF, 0f
            ))
            // Set on the AnimationSet, 300 ms applies to both child animations.
            duration = 300
        }
        // The delay is a fraction of the duration, so each child starts 30 ms after the one
        // before.
        return LayoutAnimationController(set, 0.1f)
    }

    /**
     * Plays [animRes] as [recyclerView]'s layout animation on its next layout.
     */
    @JvmStatic
    fun runLayoutAnimation(@AnimRes animRes: Int, recyclerView: RecyclerView?) {
        // A null view does nothing.
        recyclerView ?: return
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
        // Rebinds every item so a layout pass runs for the animation; without it, the animation
        // would wait for some later layout.
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }
}
