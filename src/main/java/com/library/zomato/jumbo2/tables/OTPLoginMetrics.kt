package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the login metrics table: a step of verifying a phone number with an OTP.
 */
data class OTPLoginMetrics(
    @Expose @SerializedName("event_name") val eventName: EventName? = null,
    @Expose @SerializedName("phone_number") val phoneNumber: String? = null,
    @Expose @SerializedName("country_id") val countryId: String? = null,
    @Expose @SerializedName("source") val source: String? = null,
    @Expose @SerializedName("error_message") val errorMessage: String? = null,
) : Serializable {

    enum class EventName {
        EVENT_OTP_SKIP_IMPRESSION,
        EVENT_OTP_SKIP_CLICK,
    }
}
