package com.library.zomato.ordering.dine.paymentStatus.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A tap on the active orders header: the orders the list shows.
 */
class ActiveOrdersToggleData(val activeOrders: List<UniversalRvData>?)
