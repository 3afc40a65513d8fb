package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Plays a snippet's entry animation: it fades in over [durationMs] (300 ms when null).
 */
class SnippetAnimator(private val durationMs: Long?) {

    companion object {
        @JvmStatic
        fun animate(animator: SnippetAnimator, holder: RecyclerView.ViewHolder, callback: Animator.AnimatorListener) {
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).apply {
                duration = animator.durationMs ?: 300L
                addListener(callback)
                start()
            }
        }
    }
}
