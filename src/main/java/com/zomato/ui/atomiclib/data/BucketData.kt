package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A colour given as a design-system token, used where no palette colour resolves.
 */
data class BucketData(
    @Expose @SerializedName("token") val token: ColorToken? = null
) : Serializable
