package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How often a cached cart may still be served: [maxCount] more times, without limit when null.
 */
data class CartCacheConfig(
    @Expose @SerializedName("max_count") var maxCount: Int? = null,
) : Serializable
