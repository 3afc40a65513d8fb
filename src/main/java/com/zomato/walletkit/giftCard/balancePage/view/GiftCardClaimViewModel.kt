package com.zomato.walletkit.giftCard.balancePage.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The gift card claim page as it loads through [fetchPage]; set by the page's host.
 */
class GiftCardClaimViewModel : ViewModel() {
    val pageResourceLD = MutableLiveData<Resource<List<SnippetResponseData>>>()
    var fetchPage: ((GenericRefreshData?, MutableLiveData<Resource<List<SnippetResponseData>>>) -> Unit)? = null

    fun refreshPage(data: GenericRefreshData?) {
        fetchPage?.invoke(data, pageResourceLD)
    }
}
