package com.zomato.ui.atomiclib.init

import com.google.gson.Gson

/**
 * What the UI kit asks of the app.
 */
interface AtomicLibProvider {
    fun provideGson(): Gson

    fun logException(throwable: Throwable)
}
