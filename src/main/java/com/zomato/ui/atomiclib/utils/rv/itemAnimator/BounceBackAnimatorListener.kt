/*
 * Reacts to the end or cancellation of one item's move animation on behalf of a
 * BounceBackItemAnimatorV2. On cancel it puts the view's translation back to 0 on each axis that
 * moved. On end it detaches itself from the ViewPropertyAnimator, reports the move finished, and
 * drops the holder from the animator's active move set before asking the animator whether it is
 * done.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class BounceBackAnimatorListener : AnimatorListenerAdapter {
    val itemAnimator: BounceBackItemAnimatorV2
    val holder: RecyclerView.ViewHolder
    val deltaX: Int
    val itemView: View
    val deltaY: Int
    val viewAnimator: ViewPropertyAnimator

    constructor(
        itemAnimator: BounceBackItemAnimatorV2,
        holder: RecyclerView.ViewHolder,
        deltaX: Int,
        itemView: View,
        deltaY: Int,
        viewAnimator: ViewPropertyAnimator
    ) {
        this.itemAnimator = itemAnimator
        this.holder = holder
        this.deltaX = deltaX
        this.itemView = itemView
        this.deltaY = deltaY
        this.viewAnimator = viewAnimator
    }

    override fun onAnimationStart(animator: Animator) {
    }

    /**
     * Only axes with a nonzero delta are reset, so an axis that never moved keeps whatever
     * translation it has.
     */
    override fun onAnimationCancel(animator: Animator) {
        if (deltaX != 0) {
            itemView.translationX = 0f
        }
        if (deltaY != 0) {
            itemView.translationY = 0f
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        // The listener is cleared first because View.animate() hands back the same
        // ViewPropertyAnimator for later animations of this view.
        viewAnimator.setListener(null)
        itemAnimator.dispatchMoveFinished(holder)
        // The holder is removed before dispatchFinishedWhenDone runs, so that call sees this move
        // as no longer running.
        itemAnimator.moveAnimations.remove(holder)
        itemAnimator.dispatchFinishedWhenDone()
    }
}
