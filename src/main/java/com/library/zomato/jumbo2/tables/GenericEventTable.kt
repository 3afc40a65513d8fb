/*
 * Pairs the generic event row with a mutable builder whose build copies the five fields
 * positionally, in constructor order. Fields that are never set stay null.
 */
package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the generic events table: what happened, how, and where the device was.
 */
data class GenericEventTable(
    @Expose @SerializedName("event_id") val eventId: String? = null,
    @Expose @SerializedName("action_type") val actionType: String? = null,
    @Expose @SerializedName("additional_info") val additionalInfo: String? = null,
    @Expose @SerializedName("latitude") val latitude: String? = null,
    @Expose @SerializedName("longitude") val longitude: String? = null,
) : Serializable {

    class Builder {
        var eventId: String? = null
        var actionType: String? = null
        var additionalInfo: String? = null
        var latitude: String? = null
        var longitude: String? = null

        /**
         * The argument order must match the constructor, because the arguments are positional and
         * all are String?, so a swap would still compile.
         */
        fun build(): GenericEventTable = GenericEventTable(eventId, actionType, additionalInfo, latitude, longitude)
    }
}
