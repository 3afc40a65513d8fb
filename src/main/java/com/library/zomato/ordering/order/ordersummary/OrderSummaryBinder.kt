package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet

/**
 * Binds an order summary's rows; the bill row's taps go through PopUpListener to the activity.
 */
class OrderSummaryBinder(val activityCallback: ActivityCallback?) {

    interface ActivityCallback

    inner class PopUpListener : BillInfoSnippet.Listener {
        val outer: OrderSummaryBinder
            get() = this@OrderSummaryBinder
    }
}
