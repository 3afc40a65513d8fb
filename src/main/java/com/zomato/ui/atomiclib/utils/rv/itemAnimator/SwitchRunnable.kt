package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiScrollViewHolder

/**
 * A deferred step that [DispatchRunnable] posts: case 3 lays a multi-scroll carousel's rows.
 */
class SwitchRunnable(val caseId: Int, val target: Any, val arg: Any?) : Runnable {

    override fun run() {
        when (caseId) {
            3 -> (target as MultiScrollViewHolder).showItems(arg as List<*>)
            else -> throw IllegalArgumentException("No step $caseId")
        }
    }
}
