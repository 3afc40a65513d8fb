/*
 * Implements WalletDashboardService by resolving fixed wallet endpoint URLs and delegating each
 * call to a Retrofit service. The service receives the target URL on every call rather than from a
 * fixed base.
 */
package com.zomato.walletkit.wallet.dashboard.domainComponents

import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.walletkit.wallet.cart.ZWalletCartApiData
import com.zomato.walletkit.wallet.dashboard.ZMoneyTransactionsData
import com.zomato.walletkit.wallet.dashboard.ZWalletDashboardPageData
import retrofit2.Response

class WalletDashboardApi(private val service: WalletDashboardRetrofitService) : WalletDashboardService {
    companion object {
        /**
         * Resolved once, when the companion object is first used; each endpoint below appends its
         * path with no separator.
         */
        private val baseUrl = NetworkConfigHolder.baseUrl("walletkit")

        val dashboardUrl = "${baseUrl}gw/payments/zomato_wallet/dashboard"
        val transactionsUrl = "${baseUrl}gw/payments/zomato_wallet/transactions"
        val addMoneyUrl = "${baseUrl}gw/payments/zomato_wallet/add_money"
        val autoAddMandateUrl = "${baseUrl}gw/payments/zomato_wallet/auto_add_mandate"
        val makeOrderUrl = "${baseUrl}gw/payments/zomato_wallet/order/make"
        val paymentStatusUrl = "${baseUrl}gw/payments/zomato_wallet/get_payment_status"
    }

    /**
     * Sends the caller's params unchanged to the fixed transactions endpoint.
     */
    override suspend fun getTransactions(params: HashMap<String, String>): Response<ZMoneyTransactionsData> =
        service.getTransactions(transactionsUrl, params)

    override suspend fun getDashboard(params: HashMap<String, String>): Response<ZWalletDashboardPageData> =
        service.getDashboard(dashboardUrl, params)

    /**
     * Unlike the other calls, the caller supplies the URL, and it is passed after the body.
     */
    override suspend fun getCart(
        url: String,
        body: HashMap<String, Any>
    ): Response<ZWalletCartApiData> =
        service.getCart(body, url)
}
