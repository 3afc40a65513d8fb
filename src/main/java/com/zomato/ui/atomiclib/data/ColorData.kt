package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ColorData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("tint") val tint: String? = null,
    @Expose @SerializedName("bucket") val bucketData: BucketData? = null
) : Serializable
