package com.daldelia.blinkitanalytics.base.init

/**
 * Set up by the host app for the quick-delivery screens: where their analytics failures are
 * reported.
 */
object CalvizoAnalyticsInit {
    @JvmStatic
    var crashLogger: AnalyticsInitializer.ExceptionLogger? = null
}
