package com.library.zomato.ordering.order.ordersummary

/**
 * The rows of an order summary; calls started from them use [requestCode].
 */
class OrderSummaryAdapter(val listener: OrderSummaryBinder.ActivityCallback?, val requestCode: Int) {
    val items: MutableList<Any> = mutableListOf()
}
