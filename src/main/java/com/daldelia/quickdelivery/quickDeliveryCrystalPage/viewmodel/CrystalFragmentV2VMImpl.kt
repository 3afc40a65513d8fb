package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.zfe.ZfeCallbackAdapter
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.Transformations

/**
 * The order tracking page: each load of the page ([resourceLD]) becomes the state shown ([pageStateLD]).
 */
class CrystalFragmentV2VMImpl : ViewModel() {

    data class PageState(val data: Any?, val isLoading: Boolean, val errorMessage: String?)

    val resourceLD = MutableLiveData<Resource<*>>()
    val pageStateLD: LiveData<Any?> = Transformations.map(resourceLD, ZfeCallbackAdapter(this, MAP_RESOURCE))

    private var lastData: Any? = null

    /** Each request for the page's data ([getData]) bumps this; the page's loader answers it in [resourceLD]. */
    val dataRequestLD = MutableLiveData(0)

    /** Asks for the page's data after [delayMs]; [showLoader] shows the loading state meanwhile. */
    fun getData(showLoader: Boolean, delayMs: Long) {
        if (showLoader) resourceLD.value = Resource.loading(lastData)
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ dataRequestLD.value = (dataRequestLD.value ?: 0) + 1 }, delayMs)
    }

    companion object {
        private const val MAP_RESOURCE = 2

        /** The last page loaded stays shown while the next loads or when it fails. */
        @JvmStatic
        fun mapResource(viewModel: CrystalFragmentV2VMImpl, resource: Resource<*>): PageState {
            if (resource.isSuccess) viewModel.lastData = resource.data
            return PageState(viewModel.lastData, resource.isLoading, if (resource.isError) resource.message else null)
        }
    }
}
