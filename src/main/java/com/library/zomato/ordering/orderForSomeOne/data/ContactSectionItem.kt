package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A contact of the order-for-someone section, with its right button (verify or delete).
 */
data class ContactSectionItem(
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null
) : UniversalRvData, Serializable
