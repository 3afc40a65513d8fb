package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the app error metrics table: one error the app met, where and why.
 */
data class AppErrorMetric(
    @Expose @SerializedName("error_type") val errorType: String? = null,
    @Expose @SerializedName("error_code") val errorCode: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("url") val url: String? = null,
) : Serializable
