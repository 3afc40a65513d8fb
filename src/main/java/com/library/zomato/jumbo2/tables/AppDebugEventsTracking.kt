/*
 * Pairs the debug event row with a mutable builder. Calling send builds the row and hands it to
 * Jumbo.trackAppDebugEvent, which dispatches it on the tracking executor.
 */
package com.library.zomato.jumbo2.tables

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.ordering.events.AppDebugEventsEventName
import java.io.Serializable

/**
 * A row of the app debug events table: a named diagnostic event and its values.
 */
data class AppDebugEventsTracking(
    @Expose @SerializedName("event_name") val eventName: String? = null,
    @Expose @SerializedName("payload") val payload: Map<String, String>? = null,
) : Serializable {

    class Builder {
        var eventName: String? = null
        var payload: Map<String, String>? = null

        /**
         * Stores the enum constant's name, so the row carries that exact string.
         */
        fun setEventName(name: AppDebugEventsEventName) {
            eventName = name.name
        }

        fun build() = AppDebugEventsTracking(eventName, payload)

        /**
         * Each call builds a new row; the builder keeps its values and can send again.
         */
        fun send() = Jumbo.trackAppDebugEvent(build())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun serialize(tracking: AppDebugEventsTracking): JsonObject = JumboHelper.toRow(tracking)
    }
}
