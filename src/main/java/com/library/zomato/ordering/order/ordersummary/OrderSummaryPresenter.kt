package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.data.OrderSummaryTab
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference

/**
 * Presents one past order (tab) on the order summary view.
 */
class OrderSummaryPresenter(
    view: OrderSummaryView,
    val tab: OrderSummaryTab
) {
    val viewRef = WeakReference(view)

    /** Each load of the summary asked for: the order's request data, and whether it is loaded afresh. */
    val fetchRequestLD = MutableLiveData<Pair<Map<String, String>, Boolean>>()

    fun fetchSummary(requestData: Map<String, String>, forceRefresh: Boolean) {
        fetchRequestLD.value = Pair(requestData, forceRefresh)
    }
}
