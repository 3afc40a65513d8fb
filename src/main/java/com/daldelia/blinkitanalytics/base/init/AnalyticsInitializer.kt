package com.daldelia.blinkitanalytics.base.init

/**
 * Set up by the host app: where analytics failures are reported.
 */
object AnalyticsInitializer {

    interface ExceptionLogger {
        fun logException(throwable: Throwable)
    }

    @JvmStatic
    var exceptionLogger: ExceptionLogger? = null
}
