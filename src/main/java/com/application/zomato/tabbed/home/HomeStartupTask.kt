package com.application.zomato.tabbed.home

import android.content.Context
import com.application.zomato.app.RequestWrapper
import java.io.File
import com.zomato.commons.logging.CrashLogger

/**
 * Start-up disk work of the home screen, run off the main thread: opens the HTTP disk cache.
 */
class HomeStartupTask(private val context: Context) : Runnable {

    override fun run() {
        try {
            File(context.cacheDir, "http_cache").mkdirs()
            RequestWrapper.diskCache.initialize()
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }
}
