/*
 * Declares the Retrofit endpoints of the reviews feed and the Gson-mapped bodies they return.
 * getFeed returns a FeedResponse for a restaurant id. like posts a post id with a liked flag and
 * returns the updated FeedPost. submitComment posts a comment with a client id and returns a
 * CommentsResponse. Every response field is nullable, so callers must allow for fields the server
 * leaves out.
 */
package com.zomato.reviewsFeed.feed.data

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The feed's post API.
 */
interface FeedPostService {

    @GET("v2/reviews/feed")
    fun getFeed(@Query("res_id") resId: Int): Call<FeedResponse>

    @FormUrlEncoded
    @POST("v2/reviews/like")
    fun like(@Field("post_id") postId: String, @Field("liked") liked: Int): Call<FeedPost>

    @FormUrlEncoded
    @POST("v2/feed/comment")
    fun submitComment(@Field("post_id") postId: String, @Field("comment") comment: String, @Field("client_id") clientId: String): Call<CommentsResponse>
}

class FeedComment(@SerializedName("id") val id: String?, @SerializedName("text") val text: String?)

class CommentsResponse(
    @SerializedName("post_id") val postId: String?,
    @SerializedName("comments") val comments: List<FeedComment>?,
    @SerializedName("count") val count: Int?,
    @SerializedName("message") val message: String?,
)

class FeedPost(
    @SerializedName("id") val id: String?,
    @SerializedName("user") val user: String?,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("text") val text: String?,
    @SerializedName("likes") val likes: Int?,
    @SerializedName("liked") val liked: Boolean?,
)

class FeedResponse(
    @SerializedName("header_button") val headerButton: ButtonData?,
    @SerializedName("posts") val posts: List<FeedPost>?,
)
