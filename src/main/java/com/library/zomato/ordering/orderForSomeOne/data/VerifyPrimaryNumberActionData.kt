package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Action data asking to verify the user's primary phone number.
 */
data class VerifyPrimaryNumberActionData(
    @Expose @SerializedName("phone_number") val phoneNumber: String? = null,
    @Expose @SerializedName("country_id") val countryId: Int? = null
) : ActionData
