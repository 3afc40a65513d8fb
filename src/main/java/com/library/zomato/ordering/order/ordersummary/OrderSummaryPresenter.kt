package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.data.OrderSummaryTab
import java.lang.ref.WeakReference

/**
 * Presents one past order (tab) on the order summary view.
 */
class OrderSummaryPresenter(
    view: OrderSummaryView,
    val tab: OrderSummaryTab
) {
    val viewRef = WeakReference(view)
}
