package com.library.zomato.ordering.order.history.recyclerview.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A past order's card in the order history; [tabId] names the order.
 */
data class OrderItemCardData(val tabId: String?, val title: String? = null) : UniversalRvData
