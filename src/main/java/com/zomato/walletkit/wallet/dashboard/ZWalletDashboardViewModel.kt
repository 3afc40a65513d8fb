/*
 * Fetches the dashboard through the suspend service on viewModelScope. It publishes loading to
 * pageData, then success or error.
 */
package com.zomato.walletkit.wallet.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.network.Resource
import com.zomato.walletkit.wallet.dashboard.domainComponents.WalletDashboardService
import kotlinx.coroutines.launch

/**
 * Loads the wallet dashboard of a user from [service] into [pageData].
 */
class ZWalletDashboardViewModel(private val service: WalletDashboardService) : ViewModel() {

    private val _pageData = MutableLiveData<Resource<ZWalletDashboardPageData>>()
    val pageData: LiveData<Resource<ZWalletDashboardPageData>> = _pageData

    fun fetchPageData(params: HashMap<String, String>) {
        // The loading state carries the previous data, so a refresh can keep showing the old
        // dashboard.
        _pageData.value = Resource.loading(_pageData.value?.data)
        viewModelScope.launch {
            val result = runCatching { service.getDashboard(params) }
            val response = result.getOrNull()
            val body = response?.body()
            _pageData.value = when {
                // Success needs a body, a 2xx response and a status other than "failed". Otherwise
                // the error takes the body's message, then the thrown exception's, then the HTTP
                // message. For example, a network failure has no response, so the exception's
                // message is used.
                body != null && response.isSuccessful && body.status != "failed" -> Resource.success(body)
                else -> Resource.error(body?.message ?: result.exceptionOrNull()?.message ?: response?.message())
            }
        }
    }
}
