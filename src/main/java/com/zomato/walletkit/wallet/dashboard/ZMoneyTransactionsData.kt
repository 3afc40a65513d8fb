/*
 * Holds one transactions response as Gson parses it from the JSON keys named in each
 * SerializedName: a status, the transaction list and a has_more flag. Every Transaction field is
 * nullable.
 */
package com.zomato.walletkit.wallet.dashboard

import com.google.gson.annotations.SerializedName

/**
 * A page of a user's wallet transactions, newest first.
 */
data class ZMoneyTransactionsData(
    @SerializedName("status") val status: String? = null,
    @SerializedName("transactions") val transactions: List<Transaction>? = null,
    @SerializedName("has_more") val hasMore: Boolean = false,
) {
    data class Transaction(
        @SerializedName("id") val id: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("amount") val amount: Double? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("time") val time: String? = null,
    )
}
