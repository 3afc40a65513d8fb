package com.zomato.walletkit.wallet.cart

import com.google.gson.annotations.SerializedName

/**
 * The add-money cart: the amount to add and what the balance becomes once it is paid.
 */
data class ZWalletCartApiData(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("balance_after") val balanceAfter: Double? = null,
)
