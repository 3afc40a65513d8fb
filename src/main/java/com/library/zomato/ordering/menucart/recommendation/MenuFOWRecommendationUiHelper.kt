package com.library.zomato.ordering.menucart.recommendation

import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.E
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.Reference
import java.lang.ref.WeakReference

/**
 * Brings a recommended menu item into view, telling [callback] (held weakly) when the scroll starts and where it goes.
 */
class MenuFOWRecommendationUiHelper(callback: RecommendationCallback?) {

    val callbackRef: Reference<RecommendationCallback>? = callback?.let { WeakReference(it) }

    fun scrollToRecommendedItem(recyclerView: RecyclerView, adapter: UniversalAdapter?, scrollData: RecommendedItemScrollData) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        recyclerView.post(E(this, recyclerView, scrollData, scroller, adapter, 3))
        // The rail of recommendations under the item snaps item by item once it is laid out.
        recyclerView.post(SwitchActionRunnable(5, recyclerView, scrollData))
    }

    fun scrollToRecommendedItem(view: View, scrollData: RecommendedItemScrollData) {
        val recyclerView = view as? RecyclerView ?: return
        scrollToRecommendedItem(recyclerView, recyclerView.adapter as? UniversalAdapter, scrollData)
    }
}
