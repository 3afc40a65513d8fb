package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The settings a cart is opened with.
 */
data class CartConfigData(
    @Expose @SerializedName("cart_cache_config") val cartCacheConfig: CartCacheConfig? = null,
) : Serializable
