/*
 * Fetches user details for the profile page and publishes loading, success or error through
 * profileLiveData. The last loaded profile is kept across later loading and error states, so the
 * page keeps showing it.
 */
package com.application.zomato.user.profile.repository

import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.RequestWrapper
import com.application.zomato.user.usermanager.UserManager
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The profile shown on the profile page, fetched from the app's API into [profileLiveData].
 */
class ProfileRepository {

    val profileLiveData = MutableLiveData<Resource<UserManager.UserDetails>>()

    /** Fetches the profile of [userId], or of the logged-in user when null. */
    fun fetchProfile(userId: String?) {
        profileLiveData.value = Resource.loading(profileLiveData.value?.data)
        // The request itself takes no user id. The id is checked against the reply below.
        RequestWrapper.createService(UserManager.UserService::class.java).getUserDetails().enqueue(object : Callback<UserManager.UserDetails> {
            override fun onResponse(call: Call<UserManager.UserDetails>, response: Response<UserManager.UserDetails>) {
                // With a userId, the body is accepted only if its id as text equals it. For
                // example, "42" matches an id of 42, and any other id becomes an error.
                val user = response.body()?.takeIf { userId == null || it.id?.toString() == userId }
                // The error keeps the last profile, which was read when the reply arrived.
                profileLiveData.postValue(if (user != null) Resource.success(user) else Resource.error(response.message(), profileLiveData.value?.data))
            }

            override fun onFailure(call: Call<UserManager.UserDetails>, t: Throwable) {
                profileLiveData.postValue(Resource.error(t.message, profileLiveData.value?.data))
            }
        })
    }
}
