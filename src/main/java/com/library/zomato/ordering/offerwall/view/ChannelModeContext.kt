package com.library.zomato.ordering.offerwall.view

import com.zomato.commons.logging.CrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Keeps a failure of the promo page's channel handling from crashing the page: it is logged.
 */
class ChannelModeContext(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.log(exception)
    }
}
