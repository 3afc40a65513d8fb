package com.zomato.library.locations.newuser.ui.fragments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * How the new-user location screen is opened: where from, its title and its bottom button.
 */
data class NewUserLocationInitConfig(
    @Expose @SerializedName("source") val source: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
) : Serializable
