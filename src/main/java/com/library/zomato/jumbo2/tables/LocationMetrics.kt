package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the location metrics table: one fetch of the device location and how it went.
 */
data class LocationMetrics(
    @Expose @SerializedName("event_name") val eventName: String? = null,
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null,
    @Expose @SerializedName("accuracy") val accuracy: Float? = null,
    @Expose @SerializedName("provider") val provider: String? = null,
    @Expose @SerializedName("time_taken_ms") val timeTakenMs: Int? = null,
    @Expose @SerializedName("error_code") val errorCode: Int? = null,
) : Serializable
