/*
 * Retrofit endpoints for wallet transactions, dashboard and cart. Each takes its full url through
 * @Url, not a fixed path, and the GET calls send params as query parameters.
 */
package com.zomato.walletkit.wallet.dashboard.domainComponents

import com.zomato.walletkit.wallet.cart.ZWalletCartApiData
import com.zomato.walletkit.wallet.dashboard.ZMoneyTransactionsData
import com.zomato.walletkit.wallet.dashboard.ZWalletDashboardPageData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface WalletDashboardRetrofitService {

    @GET
    suspend fun getTransactions(@Url url: String, @QueryMap params: HashMap<String, String>): Response<ZMoneyTransactionsData>

    @GET
    suspend fun getDashboard(@Url url: String, @QueryMap params: HashMap<String, String>): Response<ZWalletDashboardPageData>

    /**
     * The body is serialized by the configured converter. Its argument order differs from
     * WalletDashboardService.getCart.
     */
    @POST
    suspend fun getCart(@Body body: HashMap<String, Any>, @Url url: String): Response<ZWalletCartApiData>
}
