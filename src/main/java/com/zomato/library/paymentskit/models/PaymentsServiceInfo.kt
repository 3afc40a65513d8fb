package com.zomato.library.paymentskit.models

import java.io.Serializable

/**
 * The service a payment flow runs for (e.g. "DELIVERY") and the user paying.
 */
data class PaymentsServiceInfo(
    val serviceType: String,
    val userId: String,
) : Serializable
