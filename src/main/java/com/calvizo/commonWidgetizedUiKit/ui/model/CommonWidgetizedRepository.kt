package com.calvizo.commonWidgetizedUiKit.ui.model

/**
 * The widgets of a widgetized page, in order.
 */
class CommonWidgetizedRepository {

    private val items = ArrayList<Any>()

    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
    }

    fun getItems(): List<Any> = items.toList()
}
