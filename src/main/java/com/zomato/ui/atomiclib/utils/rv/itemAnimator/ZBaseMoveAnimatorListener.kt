/*
 * Callback for one row's slide, built with the deltas of its move. Start is reported to the item
 * animator. End clears the listener, reports the move finished and drops the holder from
 * moveAnimations before checking whether everything is done.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.View
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

/**
 * Finishes one move of [itemAnimator]: a cancelled move snaps to its place, and the move is reported done.
 */
class ZBaseMoveAnimatorListener(
    private val itemAnimator: ZBaseItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val deltaY: Int,
    private val viewAnimator: ViewPropertyAnimatorCompat
) : ViewPropertyAnimatorListener {

    override fun onAnimationStart(view: View) {
        itemAnimator.dispatchMoveStarting(holder)
    }

    override fun onAnimationCancel(view: View) {
        if (deltaX != 0) view.translationX = 0f
        if (deltaY != 0) view.translationY = 0f
    }

    override fun onAnimationEnd(view: View) {
        // Clearing the listener keeps it from firing for a later animation run through the same
        // animator.
        viewAnimator.setListener(null)
        itemAnimator.dispatchMoveFinished(holder)
        itemAnimator.moveAnimations.remove(holder)
        itemAnimator.dispatchFinishedWhenDone()
    }
}
