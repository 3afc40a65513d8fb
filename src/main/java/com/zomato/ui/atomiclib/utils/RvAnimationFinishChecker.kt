package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable

/**
 * Tells [callback] once the item animations of [recyclerView] have all ended.
 */
class RvAnimationFinishChecker(val recyclerView: RecyclerView, val callback: Callback?) {

    interface Callback {
        fun onAnimationsComplete()
    }

    val finishedListener = RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
        callback?.onAnimationsComplete()
    }

    /** Checks after the pending layout, so animations it starts are counted. */
    fun check() {
        recyclerView.post(StatusActionRunnable(this, 14))
    }
}
