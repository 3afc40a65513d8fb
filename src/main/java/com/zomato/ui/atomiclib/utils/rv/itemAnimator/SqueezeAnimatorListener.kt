/*
 * Listens to one row's slide started for SqueezeItemAnimator and reports its start. On end it
 * clears the listener, the view's transient state and the holder's entry in moveAnimations, then
 * checks whether everything is done.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Finishes one move of [itemAnimator]: the row is released for recycling and the move is reported done.
 */
class SqueezeAnimatorListener(
    private val itemAnimator: SqueezeItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val itemView: View,
    private val deltaY: Int,
    private val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        itemAnimator.dispatchMoveStarting(holder)
    }

    /**
     * On cancel only the axes that moved are snapped to 0; a translation on the other axis is left
     * as it is.
     */
    override fun onAnimationCancel(animation: Animator) {
        if (deltaX != 0) itemView.translationX = 0f
        if (deltaY != 0) itemView.translationY = 0f
    }

    override fun onAnimationEnd(animation: Animator) {
        viewAnimator.setListener(null)
        itemView.setHasTransientState(false)
        itemAnimator.dispatchMoveFinished(holder)
        itemAnimator.moveAnimations.remove(holder)
        itemAnimator.dispatchFinishedWhenDone()
    }
}
