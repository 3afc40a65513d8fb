/*
 * Collects the list's moves and changes as RecyclerView reports them and hands each batch over
 * when runPendingAnimations is called. animateMove and animateChange use translation to draw the
 * view where it was before layout, then queue it in pendingMoves or pendingChanges.
 * runPendingAnimations moves each queue into movesList or changesList and runs a DispatchRunnable
 * on it at once. Views with an animation in flight are tracked in moveAnimations and
 * changeAnimations, and isRunning stays true while any of these six lists holds an entry. endMove
 * and endChange take an entry out of every list, reset its view and report it finished.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zomato.crystal.v3.views.DispatchRunnable

/**
 * Animates a list's changed rows: the old row fades out while sliding to the new position, the new one fades in
 * where it belongs. Moved rows slide back from their old place to the new one; added and removed rows take their
 * place at once.
 */
class BounceBackItemAnimatorV2 : SimpleItemAnimator() {

    class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    class ItemMove(val holder: RecyclerView.ViewHolder, val fromX: Int, val fromY: Int, val toX: Int, val toY: Int)

    private val pendingChanges = ArrayList<ChangeInfo>()
    private val pendingMoves = ArrayList<ItemMove>()
    val movesList = ArrayList<ArrayList<ItemMove>>()
    val moveAnimations = ArrayList<RecyclerView.ViewHolder>()
    val changesList = ArrayList<ArrayList<ChangeInfo>>()
    val changeAnimations = ArrayList<RecyclerView.ViewHolder?>()

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        /**
         * When one holder serves as both old and new there is nothing to cross-fade, so it is
         * reported done, and false tells RecyclerView it needs no runPendingAnimations call for
         * it.
         */
        if (oldHolder === newHolder) {
            dispatchChangeFinished(oldHolder, true)
            return false
        }
        /**
         * Example: fromY 40 and toY 120 give deltaY 80, so the new view is drawn 80px up, over the
         * old row's spot, fully transparent until it fades in.
         */
        val deltaX = toX - fromX
        val deltaY = toY - fromY
        newHolder?.itemView?.apply {
            translationX = -deltaX.toFloat()
            translationY = -deltaY.toFloat()
            alpha = 0f
        }
        pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        dispatchRemoveFinished(holder)
        return false
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        dispatchAddFinished(holder)
        return false
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // A row still mid-slide starts from where it is drawn, not from its laid-out spot: fromY
        // 100 with translationY -30 gives startY 70, and toY 200 then gives translationY -130.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        // Translation is read before this call because ending the earlier move resets it to 0.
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

    /**
     * Each batch is copied before its queue is cleared, so the runnable keeps its own list and
     * later calls fill a fresh queue. Moves are started before changes, and both runnables run on
     * this thread right away rather than being posted.
     */
    override fun runPendingAnimations() {
        if (pendingMoves.isNotEmpty()) {
            val moves = ArrayList(pendingMoves)
            pendingMoves.clear()
            movesList.add(moves)
            com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable(0, moves, this).run()
        }
        if (pendingChanges.isEmpty()) return
        val changes = ArrayList(pendingChanges)
        pendingChanges.clear()
        changesList.add(changes)
        DispatchRunnable(CHANGES_TASK, changes, this).run()
    }

    /**
     * Finishes every queued or handed-over move and change that involves item, as old or new
     * holder, and reports all animations done only if nothing else is left.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        pendingMoves.filter { it.holder === item }.forEach { endMove(it) }
        movesList.forEach { moves -> moves.filter { it.holder === item }.forEach { endMove(it) } }
        pendingChanges.filter { it.oldHolder === item || it.newHolder === item }.forEach { endChange(it) }
        changesList.forEach { changes -> changes.filter { it.oldHolder === item || it.newHolder === item }.forEach { endChange(it) } }
        dispatchFinishedWhenDone()
    }

    /**
     * Copies are walked (toList, flatten) because endMove and endChange remove entries from the
     * lists themselves. In-flight view animations are then cancelled and completion is reported
     * without checking isRunning.
     */
    override fun endAnimations() {
        pendingChanges.toList().forEach { endChange(it) }
        changesList.flatten().forEach { endChange(it) }
        pendingMoves.toList().forEach { endMove(it) }
        movesList.flatten().forEach { endMove(it) }
        moveAnimations.toList().forEach { it.itemView.animate().cancel() }
        changeAnimations.toList().forEach { it?.itemView?.animate()?.cancel() }
        dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean =
        pendingChanges.isNotEmpty() || changesList.any { it.isNotEmpty() } || changeAnimations.isNotEmpty() ||
            pendingMoves.isNotEmpty() || movesList.any { it.isNotEmpty() } || moveAnimations.isNotEmpty()

    private fun endMove(move: ItemMove) {
        pendingMoves.remove(move)
        movesList.forEach { it.remove(move) }
        movesList.removeAll { it.isEmpty() }
        move.holder.itemView.translationX = 0f
        move.holder.itemView.translationY = 0f
        dispatchMoveFinished(move.holder)
    }

    private fun endChange(info: ChangeInfo) {
        pendingChanges.remove(info)
        changesList.forEach { it.remove(info) }
        changesList.removeAll { it.isEmpty() }
        // The Boolean is the oldItem flag of dispatchChangeFinished: true for the old holder,
        // false for the new one. A null holder is skipped, and alpha is restored because the new
        // view started at 0.
        listOf(info.oldHolder to true, info.newHolder to false).forEach { (holder, old) ->
            holder ?: return@forEach
            holder.itemView.alpha = 1f
            holder.itemView.translationX = 0f
            holder.itemView.translationY = 0f
            dispatchChangeFinished(holder, old)
        }
    }

    /** Tells the list once no change is pending or running. */
    fun dispatchFinishedWhenDone() {
        if (!isRunning()) dispatchAnimationsFinished()
    }

    companion object {
        /** The dispatcher's task that runs a batch of changes. */
        const val CHANGES_TASK = -1
    }
}
