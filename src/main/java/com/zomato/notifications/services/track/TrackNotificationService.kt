/*
 * Retrofit call that posts a form carrying the action plus each payload entry as its own field.
 */
package com.zomato.notifications.services.track

import com.zomato.notifications.notification.data.GenericResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TrackNotificationService {

    @FormUrlEncoded
    @POST("v2/notifications/track")
    fun trackNotification(@Field("action") action: String, @FieldMap payload: Map<String, String>): Call<GenericResponse>
}
