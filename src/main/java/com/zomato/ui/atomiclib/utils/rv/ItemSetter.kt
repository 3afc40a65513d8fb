package com.zomato.ui.atomiclib.utils.rv

/**
 * Puts a list item on its view, and lets go of it when the view is recycled.
 */
interface ItemSetter<T> {
    fun setItem(item: T)

    fun onRecycled()
}
