package com.library.zomato.ordering.newRestaurant.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.newRestaurant.repository.GroupOrderRepo
import com.library.zomato.ordering.menucart.models.GroupOrderingRefreshPageData

/**
 * The group order page's state: each refresh asked for is kept in [refreshPageLD] and fetches the
 * group order again; [isLoadingLD] is on while a refresh that shows the loader runs.
 */
class GroupOrderViewModel : ViewModel() {
    val refreshPageLD = MutableLiveData<GroupOrderingRefreshPageData>()
    val isLoadingLD = MutableLiveData(false)

    /** The group order's details, once the page knows its group id. */
    var repo: GroupOrderRepo? = null

    fun refreshPage(data: GroupOrderingRefreshPageData) {
        if (data.showLoader == true) isLoadingLD.value = true
        refreshPageLD.value = data
        repo?.refresh(data.source)
    }

    fun onPageLoaded() {
        isLoadingLD.value = false
    }
}
