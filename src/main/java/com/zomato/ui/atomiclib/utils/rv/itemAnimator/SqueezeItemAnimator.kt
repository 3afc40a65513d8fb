/*
 * Queues moves from animateMove in pendingMoves. On runPendingAnimations they are copied into a
 * new batch in movesList, and a DispatchRunnable runs with that batch right away. Adds, removes
 * and changes are reported done inside their animate call and return false, so only moves are
 * tracked. isRunning stays true while a move is queued, batched or in moveAnimations, and endMove
 * takes a move out of every list and resets its view.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Slides moved rows from their old place to the new one over [animationDuration], keeping each row out of
 * recycling while it moves. Added, removed and changed rows take their place at once.
 */
class SqueezeItemAnimator(val animationDuration: Long = 250L) : SimpleItemAnimator() {

    class ItemMove(val holder: RecyclerView.ViewHolder, val fromX: Int, val fromY: Int, val toX: Int, val toY: Int)

    private val pendingMoves = ArrayList<ItemMove>()
    val movesList = ArrayList<ArrayList<ItemMove>>()
    val moveAnimations = ArrayList<RecyclerView.ViewHolder>()

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        /**
         * The start includes any translation left by an unfinished slide: fromX 0 with
         * translationX 40 starts at 40. endAnimation comes after this read because it zeroes the
         * translation.
         */
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        endAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        /**
         * A move that covers no distance is reported done and never queued.
         */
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
        // Both holders are reported done at once. The identity check keeps a holder used as both
        // old and new from being reported twice.
        dispatchChangeFinished(oldHolder, true)
        if (newHolder != null && newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    override fun runPendingAnimations() {
        if (pendingMoves.isEmpty()) return
        val moves = ArrayList(pendingMoves)
        pendingMoves.clear()
        movesList.add(moves)
        DispatchRunnable(1, moves, this).run()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        pendingMoves.filter { it.holder === item }.forEach { endMove(it) }
        movesList.forEach { moves -> moves.filter { it.holder === item }.forEach { endMove(it) } }
        dispatchFinishedWhenDone()
    }

    /**
     * Copies are walked because endMove removes from the very lists being iterated.
     */
    override fun endAnimations() {
        pendingMoves.toList().forEach { endMove(it) }
        movesList.flatten().forEach { endMove(it) }
        moveAnimations.toList().forEach { it.itemView.animate().cancel() }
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
