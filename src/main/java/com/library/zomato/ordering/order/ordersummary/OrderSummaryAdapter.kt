package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.deprecated.billInfo.BillInfoView

/**
 * The rows of an order summary; calls started from them use [requestCode].
 */
class OrderSummaryAdapter(val listener: OrderSummaryBinder.ActivityCallback?, val requestCode: Int) {
    val items: MutableList<Any> = mutableListOf()

    /** Given to the bill row, so its links reach the page through [listener]. */
    inner class BillInfoListener : BillInfoView.Interaction {
        val outer: OrderSummaryAdapter get() = this@OrderSummaryAdapter
    }

    fun bindBillInfo(view: BillInfoView, total: String?) {
        view.totalView.text = total
        view.interaction = BillInfoListener()
    }
}
