package com.zomato.library.locations.search.recyclerview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * A row of location search: a place found for the query or an address the user saved, with the
 * location it stands for and whether the app delivers there.
 */
data class LocationItemData(
    @Expose @SerializedName("identifier") val identifier: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("delivers") val delivers: Boolean = false,
    @Expose @SerializedName("show_disabled") val showDisabled: Boolean? = null,
    @Expose @SerializedName("location") val zomatoLocation: ZomatoLocation? = null,
) : Serializable {

    /**
     * A saved address the app does not deliver to is still listed, greyed out, when the server
     * asks for it.
     */
    fun shouldShowPinnedAddressDisabled(): Boolean = !delivers && showDisabled == true
}
