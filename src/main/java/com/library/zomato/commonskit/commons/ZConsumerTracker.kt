package com.library.zomato.commonskit.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import java.io.Serializable

/**
 * Consumer app events: a name with numbered extras, sent as a row of the "consumer_events"
 * table.
 */
object ZConsumerTracker {

    private const val TABLE = "consumer_events"

    data class ConsumerEvent(
        @Expose @SerializedName("event_name") val eventName: String? = null,
        @Expose @SerializedName("extras_05") val extras05: String? = null,
        @Expose @SerializedName("extras_06") val extras06: String? = null,
        @Expose @SerializedName("extras_07") val extras07: String? = null,
        @Expose @SerializedName("extras_08") val extras08: String? = null,
    ) : Serializable

    class Builder {
        var eventName: String? = null
        var extras05: String? = null
        var extras06: String? = null
        var extras07: String? = null
        var extras08: String? = null

        fun build(): ConsumerEvent = ConsumerEvent(eventName, extras05, extras06, extras07, extras08)

        fun send() {
            Jumbo.sendTableRow(TABLE, null, JumboHelper.toRow(build()))
        }
    }

    @JvmStatic
    fun newBuilder(): Builder = Builder()

    /** The user did [action] (e.g. "dismiss") on an alert of [type] titled [title]. */
    @JvmStatic
    fun trackAlertInteraction(type: String?, action: String, title: String, extra: String) = newBuilder().apply {
        eventName = "alert_interaction"
        extras05 = type
        extras06 = action
        extras07 = title
        extras08 = extra
    }.send()

    /** A saved address [addressId] was tapped on the page [source]. */
    @JvmStatic
    fun trackAddressClick(addressId: String, source: String) = newBuilder().apply {
        eventName = "address_click"
        extras05 = addressId
        extras06 = source
    }.send()

    /** A location prompt of [type] was answered with its button [button] (1 the primary one). */
    @JvmStatic
    fun trackLocationPrompt(button: Int, type: String) = newBuilder().apply {
        eventName = "location_prompt_tap"
        extras05 = button.toString()
        extras06 = type
    }.send()
}
