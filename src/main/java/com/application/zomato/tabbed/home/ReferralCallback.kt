package com.application.zomato.tabbed.home

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.EventWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the referral game answer to the home screen as a one-time event; a failed call becomes an
 * answer with status "failure" and the error as its message.
 */
class ReferralCallback(
    private val resultLD: MutableLiveData<EventWrapper<GameRequestResponse>>,
) : Callback<GameRequestResponse> {

    override fun onResponse(call: Call<GameRequestResponse>, response: Response<GameRequestResponse>) {
        val body = response.body()
        val result = if (response.isSuccessful && body != null) {
            body
        } else {
            GameRequestResponse(status = "failure", message = response.message())
        }
        resultLD.postValue(EventWrapper(result))
    }

    override fun onFailure(call: Call<GameRequestResponse>, t: Throwable) {
        resultLD.postValue(EventWrapper(GameRequestResponse(status = "failure", message = t.message)))
    }
}
