package com.daldelia.quickdelivery.ui.screens.orderdetails

/**
 * The rows of an order's details: its items, bill and delivery.
 */
class OrderDetailsRepository {

    private val items = ArrayList<Any>()

    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
    }

    fun getItems(): List<Any> = items.toList()
}
