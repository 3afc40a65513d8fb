package com.zomato.ui.atomiclib.init

/**
 * Entry point of the UI kit: the app hands in its provider at start.
 */
object AtomicLibInit {
    @JvmStatic
    var provider: AtomicLibProvider? = null

    @JvmStatic
    fun logException(throwable: Throwable) {
        provider?.logException(throwable)
    }
}
