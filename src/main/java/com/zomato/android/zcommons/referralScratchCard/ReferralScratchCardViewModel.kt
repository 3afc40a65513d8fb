package com.zomato.android.zcommons.referralScratchCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The scratch card page as it loads through [fetchPage].
 */
class ReferralScratchCardViewModel(
    private val fetchPage: (Map<String, String>?, String?, MutableLiveData<Resource<List<SnippetResponseData>>>) -> Unit
) : ViewModel() {
    val pageResourceLD = MutableLiveData<Resource<List<SnippetResponseData>>>()

    /** Loads the page for [requestData], sending [postBody] when there is one. */
    fun hitInitialData(requestData: Map<String, String>?, postBody: String?) = fetchPage(requestData, postBody, pageResourceLD)
}
