package com.library.zomato.ordering.preferences.data

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.preferences.domain.PreferencesDomain
import com.zomato.commons.logging.CrashLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserPreferenceRepoImpl(private val service: PreferencesApiService) {

    /**
     * Fetches the user's preferences into the live data and records whether the sheet should show.
     */
    fun fetchPreferences(liveData: MutableLiveData<in UserPreferencesResponse?>) {
        service.getUserPreferences().enqueue(object : Callback<UserPreferencesResponse> {
            override fun onResponse(call: Call<UserPreferencesResponse>, response: Response<UserPreferencesResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    PreferencesDomain.shouldShowPreferences = body.shouldShowSheet == true
                    liveData.postValue(body)
                }
            }

            override fun onFailure(call: Call<UserPreferencesResponse>, t: Throwable) {
                CrashLogger.log(t)
            }
        })
    }
}
