package com.daldelia.quickdelivery.ui.screens.promotions

/**
 * The promotions offered to the user.
 */
class PromotionsRepository {

    private val items = ArrayList<Any>()

    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
    }

    fun getItems(): List<Any> = items.toList()
}
