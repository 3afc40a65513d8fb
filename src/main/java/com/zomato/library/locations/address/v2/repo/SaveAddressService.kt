/*
 * Retrofit interface that posts the address form as URL-encoded fields.
 */
package com.zomato.library.locations.address.v2.repo

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The address API.
 */
interface SaveAddressService {

    /**
     * Each entry of the map becomes one form field of the POST body.
     */
    @FormUrlEncoded
    @POST("address/save")
    fun saveAddress(@FieldMap fields: Map<String, String>): Call<JsonObject>
}
