package com.library.zomato.ordering.preferences.data

import retrofit2.Call
import retrofit2.http.GET

interface PreferencesApiService {

    @GET("user/preferences")
    fun getUserPreferences(): Call<UserPreferencesResponse>
}
