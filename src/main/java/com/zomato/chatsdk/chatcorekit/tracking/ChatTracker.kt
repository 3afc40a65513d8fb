package com.zomato.chatsdk.chatcorekit.tracking

import com.zomato.commons.logging.CrashLogger
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents

/**
 * Logs chat events to Jumbo, with up to three values and the id of the screen they came from.
 */
object ChatTracker {

    @JvmStatic
    fun trackEvent(
        eventName: String,
        var1: String? = null,
        var2: String? = null,
        var3: String? = null,
        sourceId: Int? = null,
    ) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = eventName
        builder.var1 = var1
        builder.var2 = var2
        builder.var3 = var3
        builder.var4 = sourceId?.toString()
        Jumbo.logEvent(builder.build())
    }

    /**
     * Logs [eventName] with its values given by name ("var1" to "var3").
     */
    @JvmStatic
    fun trackEvent(eventName: String, values: List<Pair<String, String?>>) {
        val byName = values.toMap()
        trackEvent(eventName, byName["var1"], byName["var2"], byName["var3"])
    }

    /** Logs [e]; when [report] it is also tracked as a chat error. */
    @JvmStatic
    fun logException(e: Throwable, report: Boolean) {
        CrashLogger.log(e)
        if (report) trackError(e.javaClass.simpleName, mapOf("message" to e.message.orEmpty()))
    }

    /**
     * Logs error [errorName] with its details as "key=value" pairs.
     */
    @JvmStatic
    fun trackError(errorName: String, details: Map<String, String>) {
        trackEvent("CHAT_ERROR", errorName, details.entries.joinToString(",") { "${it.key}=${it.value}" })
    }
}
