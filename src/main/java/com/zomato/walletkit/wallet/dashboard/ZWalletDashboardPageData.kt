package com.zomato.walletkit.wallet.dashboard

import com.google.gson.annotations.SerializedName

/**
 * The money wallet dashboard of a user: the balance and the latest transactions.
 */
data class ZWalletDashboardPageData(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("balance") val balance: Double? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("transactions") val transactions: List<ZMoneyTransactionsData.Transaction>? = null,
)
