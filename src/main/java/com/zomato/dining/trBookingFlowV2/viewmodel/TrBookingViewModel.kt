package com.zomato.dining.trBookingFlowV2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The table booking page as it loads through [fetchPage], with the params it is loaded with.
 */
class TrBookingViewModel : ViewModel() {
    val requestParams = HashMap<String, String>()
    val pageResourceLD = MutableLiveData<Resource<List<SnippetResponseData>>>()

    /** Loads the page for the params, showing the full loader or not; set by the page's host. */
    var fetchPage: ((Map<String, String>, Boolean, MutableLiveData<Resource<List<SnippetResponseData>>>) -> Unit)? = null

    /** Takes the refresh's params into the next loads; [extraParams] add to them. */
    fun updatePageData(data: RefreshTrBookingPageActionData?, extraParams: Map<String, String>?) {
        data?.postParams?.let { requestParams.putAll(it) }
        extraParams?.let { requestParams.putAll(it) }
    }

    fun loadPage(params: Map<String, String>, showFullLoader: Boolean) {
        fetchPage?.invoke(params, showFullLoader, pageResourceLD)
    }
}
