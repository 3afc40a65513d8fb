package com.library.zomato.ordering.home.bounceback

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.routers.SwitchTaskRunnable
import com.application.zomato.zomatoPayV3.view.DispatchRunnable
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData

/**
 * Shows the bounce-back prompt a while after the user leaves an unfinished order: schedule() posts
 * the run, cancel() drops it. It also adds the bounce-back rails that actions ask for to the home
 * feed in [recyclerView].
 */
class BounceBackManagerImpl(
    private val delayMillis: Long,
    private val onBounceBack: () -> Unit
) {

    private val handler = Handler(Looper.getMainLooper())
    private val runnable = com.library.zomato.jumbo2.DispatchRunnable(this, 4)

    var isScheduled = false
        private set

    /**
     * The home feed that the bounce-back rails are added to; the rows that make room for a rail slide
     * to their new place with [BounceBackItemAnimatorV2].
     */
    var recyclerView: RecyclerView? = null
        set(value) {
            field = value
            value?.itemAnimator = BounceBackItemAnimatorV2()
        }

    val bounceBackData = BounceBackRailData()

    fun schedule() {
        cancel()
        isScheduled = true
        handler.postDelayed(runnable, delayMillis)
    }

    fun cancel() {
        handler.removeCallbacks(runnable)
        isScheduled = false
    }

    /**
     * The user left for the directions to the restaurant: the prompt is scheduled from the main thread.
     */
    fun onDirectionsClicked() {
        handler.post(DispatchRunnable(this, 27))
    }

    /**
     * Adds the rail of [actionData] to the feed once the feed is free to change; an action already
     * consumed is not applied again.
     */
    fun handleAddSnippetAction(actionData: AddBounceBackSnippetActionData) {
        if (actionData.isActionConsumed()) return
        recyclerView?.post(SwitchTaskRunnable(24, actionData, this))
    }

    companion object {

        /** Redraws the tray's list so the carousels recorded in [BounceBackRailData] show. */
        @JvmStatic
        fun loadCarouselsInTray(impl: BounceBackManagerImpl) {
            val adapter = impl.recyclerView?.adapter ?: return
            if (impl.bounceBackData.bounceBackRailMap.isNotEmpty()) adapter.notifyDataSetChanged()
        }


        @JvmStatic
        fun doOnDirectionsClicked(impl: BounceBackManagerImpl) {
            impl.schedule()
        }

        @JvmStatic
        fun onScheduledRun(impl: BounceBackManagerImpl) {
            if (!impl.isScheduled) return
            impl.isScheduled = false
            impl.onBounceBack()
        }
    }
}
