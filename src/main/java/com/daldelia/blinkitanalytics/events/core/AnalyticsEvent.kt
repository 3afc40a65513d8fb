package com.daldelia.blinkitanalytics.events.core

/**
 * One analytics event: its name and its properties.
 */
data class AnalyticsEvent(
    val eventName: String,
    val properties: Map<String, Any?>? = null,
)
