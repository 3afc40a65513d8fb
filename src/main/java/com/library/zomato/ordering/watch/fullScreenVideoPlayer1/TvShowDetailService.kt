package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The TV show endpoint on the app's API.
 */
interface TvShowDetailService {

    @GET("v2/watch/tv_show_details")
    fun getTvShowDetails(@Query("show_id") showId: String): Call<TvShowDetailPageData?>
}
