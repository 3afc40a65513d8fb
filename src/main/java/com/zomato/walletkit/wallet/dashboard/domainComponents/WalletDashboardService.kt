/*
 * Suspend wallet API that ZWalletDashboardViewModel calls. getTransactions and getDashboard take
 * no url. Each call returns the raw Retrofit Response, so callers check isSuccessful themselves.
 */
package com.zomato.walletkit.wallet.dashboard.domainComponents

import com.zomato.walletkit.wallet.cart.ZWalletCartApiData
import com.zomato.walletkit.wallet.dashboard.ZMoneyTransactionsData
import com.zomato.walletkit.wallet.dashboard.ZWalletDashboardPageData
import retrofit2.Response

interface WalletDashboardService {

    suspend fun getTransactions(params: HashMap<String, String>): Response<ZMoneyTransactionsData>

    suspend fun getDashboard(params: HashMap<String, String>): Response<ZWalletDashboardPageData>

    suspend fun getCart(url: String, body: HashMap<String, Any>): Response<ZWalletCartApiData>
}
