/*
 * Snaps a scrolling list to the start edge rather than the centre. For each axis the layout
 * manager can scroll, it returns the distance from the target's start edge to the list's padded
 * start.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/** Snaps a horizontal rail so that an item's start lines up with the rail's start. */
class ItemSnapHelper : LinearSnapHelper() {

    /**
     * For example, a target whose decorated start is at 48 px, with 16 px start padding, gives 32,
     * a scroll that brings the item's edge to the padding line.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = OrientationHelper.createHorizontalHelper(layoutManager)
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        if (layoutManager.canScrollVertically()) {
            val helper = OrientationHelper.createVerticalHelper(layoutManager)
            out[1] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return out
    }
}
