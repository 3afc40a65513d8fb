package com.application.zomato.red.screens.refundMembership.domain

import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.RequestWrapper
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/**
 * The membership refund's state, from the app's API.
 */
class RefundMembershipInteractor(val repository: Repository = Repository()) {

    class RefundData(@SerializedName("status") val status: String? = null, @SerializedName("message") val message: String? = null)

    interface RefundService {
        @GET("v2/membership/refund")
        fun getRefund(): Call<RefundData>
    }

    class Repository {
        val dataLD = MutableLiveData<Resource<RefundData>>()

        fun fetchData() {
            dataLD.value = Resource.loading(dataLD.value?.data)
            RequestWrapper.createService(RefundService::class.java).getRefund().enqueue(object : Callback<RefundData> {
                override fun onResponse(call: Call<RefundData>, response: Response<RefundData>) {
                    val body = response.body()
                    dataLD.postValue(if (body != null) Resource.success(body) else Resource.error(response.message(), dataLD.value?.data))
                }

                override fun onFailure(call: Call<RefundData>, t: Throwable) {
                    dataLD.postValue(Resource.error(t.message, dataLD.value?.data))
                }
            })
        }
    }
}
