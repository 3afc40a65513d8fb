package com.zomato.performance.monitoring

/**
 * Marks a screen whose rendering performance is monitored; [reportJank] also reports dropped
 * frames.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class MonitoredScreen(val reportJank: Boolean = false)
