package com.zomato.gamification.trivia.quiz

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.zomato.chatsdk.activities.fragments.DeferredRunnable

/**
 * Fades a quiz question's [view] in or out.
 */
class QuizAnimator(val view: View, private val durationMs: Long = 300L) {

    fun createAnimator(reveal: Boolean): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, if (reveal) 0f else 1f, if (reveal) 1f else 0f).setDuration(durationMs)

    /** Shows the question once the view has been laid out. */
    fun reveal() {
        view.alpha = 0f
        view.post(DeferredRunnable(this, 7))
    }
}
