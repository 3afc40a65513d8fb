/*
 * Does no fetching itself: fetchListing receives the view model's LiveData and posts the load's
 * resources into it. The retry callback dispatches back into this view model.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.interfaces.ViewClickCallback

/**
 * A server-driven listing's page as it loads through [fetchListing]; the error's retry loads it again.
 */
open class GenericListingVMImpl(
    private val fetchListing: (MutableLiveData<Resource<GenericListingResponse>>) -> Unit
) : ViewModel() {
    val listingResourceLD = MutableLiveData<Resource<GenericListingResponse>>()
    val retryClickCallback: ViewClickCallback = DispatchingCallback(this, 7)

    /**
     * Each call hands the same LiveData to fetchListing, so a new load replaces the previous
     * result seen by observers.
     */
    fun fetchData() = fetchListing(listingResourceLD)
}
