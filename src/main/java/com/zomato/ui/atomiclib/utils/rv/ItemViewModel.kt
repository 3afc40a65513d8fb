package com.zomato.ui.atomiclib.utils.rv

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The view model of one list row: it takes the row's item, and the views bound to it re-read it
 * when it calls [notifyChange].
 */
abstract class ItemViewModel {

    private val callbacks = CopyOnWriteArrayList<Runnable>()

    abstract fun setItem(item: Any?)

    fun addOnChangeCallback(callback: Runnable) {
        callbacks.addIfAbsent(callback)
    }

    fun notifyChange() {
        callbacks.forEach { it.run() }
    }
}
