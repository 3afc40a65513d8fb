package com.zomato.ui.atomiclib.utils.viewmodel

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The view model a bound view reads; the views bound to it re-read it when it calls [notifyChange].
 */
abstract class ViewModel {

    private val callbacks = CopyOnWriteArrayList<Runnable>()

    fun addOnChangeCallback(callback: Runnable) {
        callbacks.addIfAbsent(callback)
    }

    fun notifyChange() {
        callbacks.forEach { it.run() }
    }
}
