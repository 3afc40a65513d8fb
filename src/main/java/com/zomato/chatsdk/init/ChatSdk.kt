package com.zomato.chatsdk.init

import android.app.Application

/**
 * The chat sdk's setup: the application it runs in.
 */
object ChatSdk {
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun getApplication(): Application = application ?: error("ChatSdk.init was not called")
}
