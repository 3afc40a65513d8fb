package com.zomato.android.zcommons.init

import com.zomato.ui.atomiclib.utils.ClickActionHandler
import java.util.concurrent.ConcurrentHashMap

/**
 * Click action handlers registered by each app module under its key.
 */
object ClickActionHandlerRegistry {

    private val handlers = ConcurrentHashMap<String, ClickActionHandler>()

    @JvmStatic
    fun registerClickActionHandler(key: String, handler: ClickActionHandler) {
        handlers[key] = handler
    }

    @JvmStatic
    fun getClickActionHandler(key: String): ClickActionHandler? = handlers[key]
}
