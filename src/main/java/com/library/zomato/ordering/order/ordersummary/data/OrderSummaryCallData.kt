package com.library.zomato.ordering.order.ordersummary.data

import java.io.Serializable

/**
 * A call row of an order summary: the numbers to call and whether the call goes through a masked line.
 */
data class OrderSummaryCallData(val phoneNumbers: List<String>?, val isCallMaskingEnabled: Boolean = false) : Serializable
