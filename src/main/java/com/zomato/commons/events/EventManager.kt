package com.zomato.commons.events

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's event bus: listeners register under a key, and a posted event reaches every
 * listener registered under its key, on the main thread.
 */
object EventManager {

    private val listeners = ConcurrentHashMap<Any, CopyOnWriteArrayList<ZEventListener>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun register(key: Any, listener: ZEventListener) {
        listeners.getOrPut(key) { CopyOnWriteArrayList() }.addIfAbsent(listener)
    }

    @JvmStatic
    fun unregister(key: Any, listener: ZEventListener) {
        listeners[key]?.remove(listener)
    }

    @JvmStatic
    fun post(event: EventWrapper<*>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event)
        } else {
            mainHandler.post { dispatch(event) }
        }
    }

    private fun dispatch(event: EventWrapper<*>) {
        listeners[event.key]?.forEach { it.onEventReceived(event) }
    }
}
