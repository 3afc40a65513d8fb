package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the auth metrics table: one authentication call and how it went.
 */
data class AuthMetrics(
    @Expose @SerializedName("flow") val flow: String? = null,
    @Expose @SerializedName("step") val step: String? = null,
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("error_code") val errorCode: String? = null,
    @Expose @SerializedName("duration_ms") val durationMs: Long? = null,
) : Serializable
