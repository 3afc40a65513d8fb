package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.ZMenu
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The menu's endpoint on the app's API.
 */
interface MenuService {

    @GET("v2/menu")
    suspend fun getMenu(@Query("res_id") resId: Int): ZMenu
}
