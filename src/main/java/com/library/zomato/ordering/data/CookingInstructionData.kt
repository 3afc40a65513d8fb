package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An item's cooking instruction options: the pills the user can pick from.
 */
data class CookingInstructionData(
    @Expose @SerializedName("pills") val pills: List<String>? = null,
) : Serializable
