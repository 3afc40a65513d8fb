package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.interfaces.ViewClickCallback
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A server-driven bottom sheet's page as it loads through [fetchPage]; the error's retry loads it again.
 */
open class BaseGenericBottomSheetVMImpl(
    private val fetchPage: (MutableLiveData<Resource<List<SnippetResponseData>>>) -> Unit
) : ViewModel() {
    val pageResourceLD = MutableLiveData<Resource<List<SnippetResponseData>>>()
    val retryClickCallback: ViewClickCallback = DispatchingCallback(this, 6)

    fun loadPage() = fetchPage(pageResourceLD)

    fun retryPageLoad() = loadPage()
}
