/*
 * Moves wait in pendingMoves until runPendingAnimations copies them into a batch in movesList. The
 * batch's DispatchRunnable is then posted with ViewCompat.postOnAnimation on the first move's
 * view, not run at once. A move stays in movesList until endMove removes it and resets its view.
 * Views in flight are tracked in moveAnimations, which ZBaseMoveAnimatorListener empties.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * The base of the kit's item animators: moved rows slide to their new place on the next frame, each over
 * [getMoveAnimationDuration]. Added, removed and changed rows take their place at once.
 */
open class ZBaseItemAnimator : SimpleItemAnimator() {

    class ItemMove(val holder: RecyclerView.ViewHolder, val fromX: Int, val fromY: Int, val toX: Int, val toY: Int)

    private val pendingMoves = ArrayList<ItemMove>()
    val movesList = ArrayList<ArrayList<ItemMove>>()
    val moveAnimations = ArrayList<RecyclerView.ViewHolder>()

    /** How long [holder]'s move lasts; the list's move duration unless a subclass says otherwise. */
    open fun getMoveAnimationDuration(holder: RecyclerView.ViewHolder): Long = moveDuration

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // A row still mid-slide starts where it is drawn: fromX 0 with translationX 40 starts at
        // 40, and toX 100 then gives deltaX 60 and translationX -60.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        endAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        if (deltaX != 0) view.translationX = -deltaX.toFloat()
        if (deltaY != 0) view.translationY = -deltaY.toFloat()
        pendingMoves.add(ItemMove(holder, startX, startY, toX, toY))
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        dispatchAddFinished(holder)
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        dispatchRemoveFinished(holder)
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // Both holders are reported done at once, with no cross-fade. The identity check keeps a
        // holder used as both old and new from being reported twice.
        dispatchChangeFinished(oldHolder, true)
        if (newHolder != null && newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    override fun runPendingAnimations() {
        if (pendingMoves.isEmpty()) return
        val moves = ArrayList(pendingMoves)
        pendingMoves.clear()
        movesList.add(moves)
        // moves[0] exists because an empty queue returns early. The runnable runs on that view's
        // next animation frame.
        ViewCompat.postOnAnimation(moves[0].holder.itemView, DispatchRunnable(this, moves))
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        ViewCompat.animate(item.itemView).cancel()
        pendingMoves.filter { it.holder === item }.forEach { endMove(it) }
        // movesList is copied because endMove drops emptied batches from it during the loop.
        movesList.toList().forEach { moves -> moves.filter { it.holder === item }.forEach { endMove(it) } }
        dispatchFinishedWhenDone()
    }

    override fun endAnimations() {
        pendingMoves.toList().forEach { endMove(it) }
        movesList.flatten().forEach { endMove(it) }
        moveAnimations.toList().forEach { ViewCompat.animate(it.itemView).cancel() }
        dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean =
        pendingMoves.isNotEmpty() || movesList.any { it.isNotEmpty() } || moveAnimations.isNotEmpty()

    private fun endMove(move: ItemMove) {
        pendingMoves.remove(move)
        movesList.forEach { it.remove(move) }
        movesList.removeAll { it.isEmpty() }
        move.holder.itemView.translationX = 0f
        move.holder.itemView.translationY = 0f
        dispatchMoveFinished(move.holder)
    }

    /** Tells the list once no move is pending or running. */
    fun dispatchFinishedWhenDone() {
        if (!isRunning()) dispatchAnimationsFinished()
    }
}
