package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The city a location belongs to.
 */
data class City(
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("country_id") val countryId: Int? = null,
    @Expose @SerializedName("use_miles") private val usesMiles: Boolean? = null,
) : Serializable {

    /**
     * Whether distances in this city are shown in miles rather than kilometres.
     */
    fun useMiles(): Boolean = usesMiles == true
}
