package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The trivia ticket cart: what the payment sdk needs to take the payment.
 */
class TriviaCartResponseModel(
    @Expose @SerializedName("payment_sdk_data") val paymentSdkData: PaymentSdkData? = null
) : TriviaBaseResponseModel() {

    data class PaymentSdkData(
        @Expose @SerializedName("amount") val amount: Double? = null,
        @Expose @SerializedName("service_type") val serviceType: String? = null,
        @Expose @SerializedName("payload") val payload: String? = null
    ) : Serializable
}
