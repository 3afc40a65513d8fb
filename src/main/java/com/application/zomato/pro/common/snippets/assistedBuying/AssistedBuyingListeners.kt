package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.commons.helpers.BasePreferencesManager

/** The intro shows the snippet as its pills slide in. */
class IntroAnimationListener(private val snippet: AssistedBuyingSnippet) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        snippet.visibility = View.VISIBLE
    }
}

/** Once the pill has grown, the collapsed icon is shown on it. */
class MorphAnimationListener(private val snippet: AssistedBuyingSnippet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        snippet.collapsedIconView.visibility = View.VISIBLE
    }
}

/** The colour change is drawn on an opaque background. */
class BgColorAnimationListener(private val snippet: AssistedBuyingSnippet) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        snippet.containerView.background?.alpha = 255
    }
}

/** After the collapse only the icon is left. */
class CollapseAnimationListener(private val snippet: AssistedBuyingSnippet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        snippet.currentPillView?.visibility = View.GONE
    }
}

/** The replayed intro shows the pill as it fades in. */
class FadeInAnimationListener(private val snippet: AssistedBuyingSnippet) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        snippet.containerView.visibility = View.VISIBLE
    }
}

/** A played intro is remembered by its checksum, so the next one is replayed instantly. */
class SequenceAnimationListener(private val snippet: AssistedBuyingSnippet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        snippet.data?.checksum?.let { BasePreferencesManager.putString("zpro_assisted_buying_checksum", it) }
        snippet.animatorSet = null
    }
}

/** The replayed intro lets go of its set once it ends. */
class SkipAnimationListener(private val snippet: AssistedBuyingSnippet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        snippet.animatorSet = null
    }
}

/** Sets the pill's width to the animated value. */
class PillWidthUpdateListener(private val snippet: AssistedBuyingSnippet) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val pill = snippet.currentPillView ?: return
        pill.layoutParams = pill.layoutParams.apply { width = animation.animatedValue as Int }
    }
}

/** Paints the pill's background in the animated colour. */
class BgColorUpdateListener(private val snippet: AssistedBuyingSnippet) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (snippet.containerView.background as? GradientDrawable)?.setColor(animation.animatedValue as Int)
    }
}

/** Tints the collapsed icon in the animated colour. */
class IconColorUpdateListener(private val snippet: AssistedBuyingSnippet) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        snippet.collapsedIconView.setColorFilter(animation.animatedValue as Int)
    }
}
