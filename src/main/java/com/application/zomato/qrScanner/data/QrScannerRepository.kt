package com.application.zomato.qrScanner.data

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the scanner page for [queryParams] (from the link that opened the scanner) and holds the
 * results of the page and resolve calls.
 */
class QrScannerRepository(val service: QrScannerService, val queryParams: Map<String, String>?) {

    val pageDataResource = MutableLiveData<Resource<QrScannerPageData>>()
    val resolvedDataResource = MutableLiveData<Resource<QrResolveResponse>>()
    var pageDataCall: Call<QrScannerPageData>? = null
    var resolveCall: Call<QrResolveResponse>? = null

    fun loadPageData() {
        pageDataResource.value = Resource.loading()
        pageDataCall = service.getPageData(queryParams.orEmpty()).also {
            it.enqueue(object : Callback<QrScannerPageData> {
                override fun onResponse(call: Call<QrScannerPageData>, response: Response<QrScannerPageData>) {
                    val body = response.body()
                    pageDataResource.postValue(if (body != null) Resource.success(body) else Resource.error(response.message()))
                }

                override fun onFailure(call: Call<QrScannerPageData>, t: Throwable) {
                    if (!call.isCanceled) pageDataResource.postValue(Resource.error(t.message))
                }
            })
        }
    }

    /**
     * Drops the pending resolve and its result, so the next scan starts afresh.
     */
    fun reset() {
        resolveCall?.cancel()
        resolveCall = null
        resolvedDataResource.value = null
    }
}
