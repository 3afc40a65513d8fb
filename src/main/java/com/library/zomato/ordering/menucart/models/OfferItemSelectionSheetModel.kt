package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Content of the offer item selection sheet: the freebies on offer and the bottom button.
 */
data class OfferItemSelectionSheetModel(
    @Expose @SerializedName("items") val items: List<FreebieItem>? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("mode") val mode: String? = null
) : Serializable
