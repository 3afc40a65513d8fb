package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.location.CartLocationData
import java.io.Serializable

/**
 * Data of the snippet stuck to the bottom of a sheet; it can carry the cart's location.
 */
data class BottomStickySnippetData(
    @SerializedName("location_data")
    @Expose
    val locationData: CartLocationData? = null,
) : Serializable
