package com.zomato.ui.android.activities.phoneverification

import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PhoneVerificationService {

    /** Starts verifying [phone]: the server sends a code, or answers that the number is verified. */
    @FormUrlEncoded
    @POST("v2/phone/verify")
    fun verifyPhone(@Field("phone") phone: String, @Field("country_id") countryId: String): Call<VerifyPhoneResponse>

    /** Checks the [code] typed for the request [requestId]. */
    @FormUrlEncoded
    @POST("v2/phone/verify_code")
    fun verifyCode(@Field("verification_request_id") requestId: Int, @Field("code") code: String): Call<VerifyPhoneResponse>
}
