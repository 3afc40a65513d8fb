/*
 * Keeps one LiveData for the dashboard page and passes it, with the request type and optional
 * extra params, to the injected fetchPage function, which fills it. The view model remembers only
 * the type of the latest request.
 */
package com.zomato.walletkit.wallet.dashboard.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The wallet dashboard's page as it loads through [fetchPage], with the kind of each request.
 */
class ZWalletDashboardViewModel(
    private val fetchPage: (RequestType, Map<String, String>?, MutableLiveData<Resource<List<SnippetResponseData>>>) -> Unit
) : ViewModel() {
    val pageResourceLD = MutableLiveData<Resource<List<SnippetResponseData>>>()
    var lastRequestType: RequestType? = null
        private set

    fun fetchPageData(requestType: RequestType, extraParams: Map<String, String>?) {
        // The type is recorded before the fetch, so an observer woken by a value that fetchPage
        // sets synchronously already reads the matching type.
        lastRequestType = requestType
        fetchPage(requestType, extraParams, pageResourceLD)
    }
}
