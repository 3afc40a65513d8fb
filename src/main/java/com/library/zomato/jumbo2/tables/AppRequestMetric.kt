package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the app request metrics table: one network request and how it went.
 */
data class AppRequestMetric(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("method") val method: String? = null,
    @Expose @SerializedName("status_code") val statusCode: Int? = null,
    @Expose @SerializedName("duration_ms") val durationMs: Long? = null,
    @Expose @SerializedName("response_size") val responseSize: Long? = null,
) : Serializable
