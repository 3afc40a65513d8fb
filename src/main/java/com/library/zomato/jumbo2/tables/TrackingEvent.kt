package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A named tracking event with a single value.
 */
data class TrackingEvent(
    @Expose @SerializedName("event_name") val eventName: String? = null,
    @Expose @SerializedName("value") val value: String? = null,
) : Serializable {

    class Builder {
        var eventName: String? = null
        var value: String? = null

        fun build(): TrackingEvent = TrackingEvent(eventName, value)
    }

    companion object {
        @JvmStatic
        fun create(eventName: String, value: String?): TrackingEvent = TrackingEvent(eventName, value)
    }
}
