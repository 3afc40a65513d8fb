package com.zomato.android.zcommons.baseinterface

import java.lang.ref.WeakReference

/**
 * Screens registered here are told when the user logs in. They are held weakly, so a screen that
 * never removes itself is not kept alive.
 */
object UserLoggedInCallBackListener {

    private val callbacks = mutableListOf<WeakReference<UserLoggedInCallback>>()

    @JvmStatic
    fun register(callback: UserLoggedInCallback) {
        synchronized(callbacks) {
            callbacks.removeAll { it.get() == null }
            if (callbacks.none { it.get() === callback }) {
                callbacks.add(WeakReference(callback))
            }
        }
    }

    @JvmStatic
    fun removeListener(callback: UserLoggedInCallback) {
        synchronized(callbacks) {
            callbacks.removeAll { it.get() == null || it.get() === callback }
        }
    }
}
