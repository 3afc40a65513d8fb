/*
 * A Gson model of a colour, given either as a type and tint, as a design-token bucket, or as hex
 * values with alphas for the light and dark themes.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable. The secondary constructor takes the same seven values with bucketData
 * moved to the end and passes them to this one.
 */
data class ColorData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("tint") val tint: String? = null,
    @Expose @SerializedName("bucket") val bucketData: BucketData? = null,
    @Expose @SerializedName("hex") val hex: String? = null,
    @Expose @SerializedName("dark_hex") val darkHex: String? = null,
    @Expose @SerializedName("alpha") val alpha: Double? = null,
    @Expose @SerializedName("dark_alpha") val darkAlpha: Double? = null
) : Serializable {

    /** [hex] / [darkHex] win over type and tint (in the light / dark theme); [alpha] / [darkAlpha] (0..1) set the opacity. */
    constructor(
        type: String?, tint: String?, hex: String?, darkHex: String?, alpha: Double?, darkAlpha: Double?, bucketData: BucketData?
    ) : this(type, tint, bucketData, hex, darkHex, alpha, darkAlpha)
}
