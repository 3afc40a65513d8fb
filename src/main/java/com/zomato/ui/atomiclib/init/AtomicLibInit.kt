package com.zomato.ui.atomiclib.init

import android.content.Context
import android.util.Log

/**
 * Entry point of the UI kit: the app hands in its provider at start.
 */
object AtomicLibInit {
    @JvmStatic
    var provider: AtomicLibProvider? = null

    /**
     * The application context, read from the provider; it throws while no provider is set.
     */
    @JvmStatic
    val context: Context
        get() = checkNotNull(provider) { "AtomicLibInit.provider has not been set" }.getApplicationContext()

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getString(id: Int): String = context.getString(id)

    @JvmStatic
    fun logException(throwable: Throwable) {
        provider?.logException(throwable)
    }

    @JvmStatic
    fun logMessage(message: String) {
        Log.w("AtomicLib", message)
    }
}
