package com.application.zomato.tabbed.home

import com.google.gson.JsonObject
import com.library.zomato.ordering.foodRescue.data.FoodRescueResultsData
import com.zomato.notifications.permission.NotificationPermissionModel
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The home screen's endpoints on the app's API.
 */
interface HomeApiService {

    /**
     * The home page. The answer is read twice: as HomeData and, for each tab, as TabsData.
     */
    @POST("v2/tabbed/home")
    suspend fun getHomeData(@Body body: HomeRequestBody): JsonObject

    @GET("v2/tabbed/notify_sp")
    suspend fun getNotifySpData(
        @Query("city_id") cityId: Int,
        @Query("location_id") locationId: Int?,
    ): NotificationPermissionModel

    @GET("v2/tabbed/floating_view")
    suspend fun getFloatingViewData(
        @Query("city_id") cityId: Int,
        @Query("page_type") pageType: String?,
    ): FoodRescueResultsData

    @POST("v1/referral/game_request")
    fun submitGameRequest(@Body body: MultipartBody): Call<GameRequestResponse>
}
