package com.daldelia.quickdelivery.ui.screens.orderhistory

/**
 * The user's past orders, newest first.
 */
class OrderHistoryRepository {

    private val orders = ArrayList<String>()

    fun addOrder(orderId: String) {
        orders.add(0, orderId)
    }

    fun getOrders(): List<String> = orders.toList()
}
