package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.MutableLiveData
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.google.gson.JsonObject
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Loads the bill payment cart of [resId] for [billAmount] and the chosen [paymentMethod] (the server's first when null).
 */
class ZomatoPayV3CartRepository(val service: Service, val resId: Int, val billAmount: Int) {

    interface Service {
        @POST("v2/zpay/cart")
        fun getCart(@Body body: JsonObject): Call<ZomatoPayV3CartPageResponse>
    }

    var paymentMethod: String? = null
    val cartPageLD = MutableLiveData<Resource<ZomatoPayV3CartPageResponse>>()

    fun getCartPageResponse(): ZomatoPayV3CartPageResponse? = cartPageLD.value?.data

    private val cartSelectionState = ZomatoPayV3CartSelectionState()

    fun getCartSelectionState(): ZomatoPayV3CartSelectionState? = cartSelectionState

    fun fetchCart() {
        val body = JsonObject().apply {
            addProperty("res_id", resId)
            addProperty("bill_amount", billAmount)
            addProperty("payment_method", paymentMethod)
            addProperty("item_count", cartSelectionState.getCartItemCount(cartSelectionState.getSelectedItems()))
        }
        cartPageLD.value = Resource.loading(getCartPageResponse())
        service.getCart(body).enqueue(object : Callback<ZomatoPayV3CartPageResponse> {
            override fun onResponse(call: Call<ZomatoPayV3CartPageResponse>, response: Response<ZomatoPayV3CartPageResponse>) {
                val cart = response.body()
                cartPageLD.postValue(
                    if (cart?.status == "success") Resource.success(cart) else Resource.error(cart?.message ?: response.message())
                )
            }

            override fun onFailure(call: Call<ZomatoPayV3CartPageResponse>, t: Throwable) {
                cartPageLD.postValue(Resource.error(t.message))
            }
        })
    }
}
