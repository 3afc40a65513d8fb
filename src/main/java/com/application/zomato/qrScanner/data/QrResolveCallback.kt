package com.application.zomato.qrScanner.data

import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts the answer of a resolve call to [repository]: success with the answer when it resolved,
 * else an error that carries the answer (with its failure data) when there is one.
 */
class QrResolveCallback(private val repository: QrScannerRepository) : Callback<QrResolveResponse> {

    override fun onResponse(call: Call<QrResolveResponse>, response: Response<QrResolveResponse>) {
        val body = response.body()
        repository.resolvedDataResource.postValue(
            if (body?.status == "success" && body.action != null) Resource.success(body) else Resource.error(response.message(), body)
        )
    }

    override fun onFailure(call: Call<QrResolveResponse>, t: Throwable) {
        if (!call.isCanceled) repository.resolvedDataResource.postValue(Resource.error(t.message))
    }
}
