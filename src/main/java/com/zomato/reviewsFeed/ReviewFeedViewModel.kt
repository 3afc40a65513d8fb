package com.zomato.reviewsFeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.reviewsFeed.feed.data.FeedPost
import com.zomato.reviewsFeed.feed.data.FeedPostService
import com.zomato.reviewsFeed.feed.data.FeedResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A restaurant's reviews feed: [feed] as the server sent it, and [likedPost], each post as it is after a like.
 */
class ReviewFeedViewModel : ViewModel() {

    val feed = MutableLiveData<FeedResponse>()
    val likedPost = MutableLiveData<FeedPost>()

    private val service by lazy { RetrofitHelper.createService(FeedPostService::class.java, "reviewsFeed") }

    fun load(resId: Int) {
        service.getFeed(resId).enqueue(object : Callback<FeedResponse> {
            override fun onResponse(call: Call<FeedResponse>, response: Response<FeedResponse>) {
                response.body()?.let { feed.postValue(it) }
            }

            override fun onFailure(call: Call<FeedResponse>, t: Throwable) = Unit
        })
    }

    /** Tells the server that the user now likes post [postId] or not ([liked]). */
    fun like(postId: String, liked: Boolean) {
        service.like(postId, if (liked) 1 else 0).enqueue(object : Callback<FeedPost> {
            override fun onResponse(call: Call<FeedPost>, response: Response<FeedPost>) {
                response.body()?.let { likedPost.postValue(it) }
            }

            override fun onFailure(call: Call<FeedPost>, t: Throwable) = Unit
        })
    }
}
