/*
 * Caches the signed-in user's profile in the preferences. isLoggedIn treats a stored uid of 0, or
 * no stored uid, as logged out. syncUserData checks that and the last sync time, then calls the
 * user details endpoint through a Retrofit service that RequestWrapper builds. The call is queued,
 * so the fields and a new sync time are written later in the callback, after syncUserData has
 * already returned.
 */
package com.application.zomato.user.usermanager

import com.application.zomato.app.RequestWrapper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.BasePreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/**
 * Keeps the logged-in user's details in the preferences, fetched from the app's API.
 */
object UserManager {

    private const val SYNC_INTERVAL_MS = 6 * 60 * 60 * 1000L
    private const val PREF_LAST_SYNC = "user_last_sync_time"

    data class UserDetails(
        @SerializedName("id") @Expose val id: Int? = null,
        @SerializedName("name") @Expose val name: String? = null,
        @SerializedName("email") @Expose val email: String? = null,
        @SerializedName("phone") @Expose val phone: String? = null,
        @SerializedName("profile_image") @Expose val profileImage: String? = null,
    )

    interface UserService {
        @GET("v2/user/details")
        fun getUserDetails(): Call<UserDetails>
    }

    fun isLoggedIn(): Boolean = BasePreferencesManager.getInt("uid", 0) != 0

    /**
     * Fetches the user's details when logged in. Without [force] a sync newer than six hours is
     * kept.
     */
    @JvmStatic
    fun syncUserData(force: Boolean) {
        if (!isLoggedIn()) return
        val now = System.currentTimeMillis()
        // A missing or unparsable timestamp reads as 0, so the interval check passes and a sync
        // runs.
        val lastSync = BasePreferencesManager.getString(PREF_LAST_SYNC, "").toLongOrNull() ?: 0L
        // E.g. a sync 5 hours ago gives 18,000,000 ms, which is below the 21,600,000 ms interval,
        // so an unforced call stops here.
        if (!force && now - lastSync < SYNC_INTERVAL_MS) return
        RequestWrapper.createService(UserService::class.java).getUserDetails().enqueue(object : Callback<UserDetails> {
            override fun onResponse(call: Call<UserDetails>, response: Response<UserDetails>) {
                val user = response.body() ?: return
                if (!response.isSuccessful) return
                BasePreferencesManager.putString("user_name", user.name)
                BasePreferencesManager.putString("user_email", user.email)
                BasePreferencesManager.putString("user_phone", user.phone)
                BasePreferencesManager.putString("user_profile_image", user.profileImage)
                user.id?.let { BasePreferencesManager.putInt(it, "uid") }
                // The sync time is written only after a successful answer with a body, so after a
                // failure or an empty body the next call tries again.
                BasePreferencesManager.putString(PREF_LAST_SYNC, System.currentTimeMillis().toString())
            }

            override fun onFailure(call: Call<UserDetails>, t: Throwable) = Unit
        })
    }
}
