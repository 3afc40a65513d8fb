package com.library.zomato.ordering.preferences.data

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface PreferencesApiService {

    @GET("user/preferences")
    fun getUserPreferences(): Call<UserPreferencesResponse>

    /** Saves the preferences [selected] (their ids, comma-separated) at the sheet's save url. */
    @FormUrlEncoded
    @POST
    fun savePreferences(@Url url: String, @Field("selected") selected: String): Call<SavePreferencesResponse>
}
