package com.zomato.commons.logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Records handled exceptions: each goes to logcat and to every registered reporter (the app
 * registers the one that uploads them).
 */
object CrashLogger {

    private const val TAG = "CrashLogger"

    fun interface Reporter {
        fun report(throwable: Throwable)
    }

    private val reporters = CopyOnWriteArrayList<Reporter>()

    @JvmStatic
    fun addReporter(reporter: Reporter) {
        reporters.addIfAbsent(reporter)
    }

    @JvmStatic
    fun logException(throwable: Throwable?) {
        if (throwable == null) return
        Log.e(TAG, throwable.message, throwable)
        reporters.forEach { it.report(throwable) }
    }

    @JvmStatic
    fun log(throwable: Throwable?) {
        logException(throwable)
    }

    /** Records [message] as a handled error. */
    @JvmStatic
    fun log(message: String) {
        logException(IllegalStateException(message))
    }
}
