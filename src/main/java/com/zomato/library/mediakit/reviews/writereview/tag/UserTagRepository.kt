package com.zomato.library.mediakit.reviews.writereview.tag

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Searches the users that can be tagged in a review; [call] is the search running, if any.
 */
class UserTagRepository(val service: Service, val listener: Listener) {

    interface Service {
        @GET("v2/users/search")
        fun searchUsers(@Query("q") query: String): Call<UserSearchResponse>
    }

    interface Listener {
        fun onStart()
        fun onResults(users: List<TagUser>)
        fun onError()
    }

    class UserSearchResponse(@Expose @SerializedName("users") val users: List<TagUser>? = null)

    class TagUser(@Expose @SerializedName("id") val id: String? = null, @Expose @SerializedName("name") val name: String? = null)

    var call: Call<UserSearchResponse>? = null
}
