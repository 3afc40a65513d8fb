package com.zomato.commons.logging

import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE

/**
 * Logging entry point of the app: UI lifecycle events and handled exceptions.
 */
object ZLogger {

    @JvmStatic
    fun logUiEvent(screen: String, uiType: UI_TYPE, eventType: UI_EVENT_TYPE) {
        UiEventLogger.log(screen, uiType, eventType)
    }

    @JvmStatic
    fun logException(throwable: Throwable?) {
        CrashLogger.logException(throwable)
    }
}
