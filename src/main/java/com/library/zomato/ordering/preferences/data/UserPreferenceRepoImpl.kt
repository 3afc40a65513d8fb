/*
 * Wraps the preferences API calls and delivers their answers through LiveData or a callback. Both
 * fetches write the global PreferencesDomain.shouldShowPreferences on success, so the last
 * successful fetch decides it. fetchPreferences posts only successes, while
 * fetchPreferenceResource wraps every outcome in a Resource. Answers are written with postValue,
 * which works from any thread.
 */
package com.library.zomato.ordering.preferences.data

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.preferences.domain.PreferencesDomain
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.Resource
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
                // A non-2xx status or an empty body posts nothing, so observers keep their
                // previous value.
                if (response.isSuccessful && body != null) {
                    // A missing flag counts as false.
                    PreferencesDomain.shouldShowPreferences = body.shouldShowSheet == true
                    liveData.postValue(body)
                }
            }

            override fun onFailure(call: Call<UserPreferencesResponse>, t: Throwable) {
                // Failures are only logged; the live data is left unchanged.
                CrashLogger.log(t)
            }
        })
    }

    /** Fetches the user's preferences into [liveData]: loading, then the answer or the error. */
    fun fetchPreferenceResource(liveData: MutableLiveData<Resource<UserPreferencesResponse>>) {
        // Uses setValue, so this must be called on the main thread; observers see loading before
        // the call is queued.
        liveData.value = Resource.loading()
        service.getUserPreferences().enqueue(object : Callback<UserPreferencesResponse> {
            override fun onResponse(call: Call<UserPreferencesResponse>, response: Response<UserPreferencesResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    PreferencesDomain.shouldShowPreferences = body.shouldShowSheet == true
                    liveData.postValue(Resource.success(body))
                } else {
                    // The HTTP reason phrase, which may be empty.
                    liveData.postValue(Resource.error(response.message()))
                }
            }

            override fun onFailure(call: Call<UserPreferencesResponse>, t: Throwable) {
                CrashLogger.log(t)
                liveData.postValue(Resource.error(t.message))
            }
        })
    }

    /** Saves the preferences [selected] at [url]; [onResult] gets the server's message or the error. */
    fun savePreferences(url: String, selected: List<String>, onResult: (Resource<String>) -> Unit) {
        // The ids are joined with commas, e.g. ["3", "7"] becomes "3,7", and an empty list sends
        // an empty field.
        service.savePreferences(url, selected.joinToString(",")).enqueue(object : Callback<SavePreferencesResponse> {
            override fun onResponse(call: Call<SavePreferencesResponse>, response: Response<SavePreferencesResponse>) {
                val body = response.body()
                // Only status "success" counts, and its message may be null; an error prefers the
                // body's message over the HTTP reason.
                onResult(if (body?.status == "success") Resource.success(body.message) else Resource.error(body?.message ?: response.message()))
            }

            override fun onFailure(call: Call<SavePreferencesResponse>, t: Throwable) {
                CrashLogger.log(t)
                // The error has no text when the throwable has no message.
                onResult(Resource.error(t.message))
            }
        })
    }
}
