/*
 * Holds a free-form event row and a mutable builder whose fields mirror the constructor. The
 * builder's eventValue is an alias for value. Both send and track build the row and pass it to
 * Jumbo.sendEvent. That call serializes the row, stamps it with the config fields and the client
 * time, and queues it for the jevents table.
 */
package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.library.zomato.jumbo2.Jumbo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One row of the app's generic event table: the event name and its free-form values.
 */
data class JumboTableEvents(
    @Expose @SerializedName("ename") val eventName: String? = null,
    @Expose @SerializedName("value") val value: String? = null,
    @Expose @SerializedName("value1") val value1: String? = null,
    @Expose @SerializedName("value2") val value2: String? = null,
    @Expose @SerializedName("var1") val var1: String? = null,
    @Expose @SerializedName("var2") val var2: String? = null,
    @Expose @SerializedName("var3") val var3: String? = null,
    @Expose @SerializedName("var4") val var4: String? = null,
    @Expose @SerializedName("var5") val var5: String? = null,
    @Expose @SerializedName("var6") val var6: String? = null,
    @Expose @SerializedName("first_value") val firstValue: String? = null,
    @Expose @SerializedName("second_value") val secondValue: String? = null,
    @Expose @SerializedName("third_value") val thirdValue: String? = null,
    @Expose @SerializedName("fourth_value") val fourthValue: String? = null,
    @Expose @SerializedName("payload") val payload: String? = null,
    @Expose @SerializedName("source") val source: String? = null,
) : Serializable {

    class Builder {
        var eventName: String? = null
        var value: String? = null
        var value1: String? = null
        var value2: String? = null
        var var1: String? = null
        var var2: String? = null
        var var3: String? = null
        var var4: String? = null
        var var5: String? = null
        var var6: String? = null
        var firstValue: String? = null
        var secondValue: String? = null
        var thirdValue: String? = null
        var fourthValue: String? = null
        var payload: String? = null

        /** The event's value, as [value]. */
        var eventValue: String?
            get() = value
            set(v) {
                // This writes the same field as value, so whichever of the two is set last wins.
                value = v
            }
        var source: String? = null

        /**
         * Named arguments keep each field in its own slot, even though all sixteen share one type.
         */
        fun build(): JumboTableEvents = JumboTableEvents(
            eventName = eventName,
            value = value,
            value1 = value1,
            value2 = value2,
            var1 = var1,
            var2 = var2,
            var3 = var3,
            var4 = var4,
            var5 = var5,
            var6 = var6,
            firstValue = firstValue,
            secondValue = secondValue,
            thirdValue = thirdValue,
            fourthValue = fourthValue,
            payload = payload,
            source = source,
        )

        /**
         * Every call builds and queues a new row, so calling it twice sends two identical rows.
         */
        fun send() {
            Jumbo.sendEvent(build())
        }

        /**
         * This is the same as send.
         */
        fun track() = send()
    }

    companion object {
        /**
         * Returns a fresh builder on each call, so no state is shared between events.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
