package com.library.zomato.ordering.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of a restaurant collection: its header and the restaurants of the page.
 */
data class CollectionApiResponseV2(
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("num_restaurants") @Expose val numRestaurants: Int? = null,
    @SerializedName("image_url") @Expose val imageUrl: String? = null,
    @SerializedName("restaurants") @Expose val restaurants: List<String>? = null
) : Serializable
