/*
 * Passes the result of a user search to the repository's listener as exactly one call, onResults
 * with the users or onError; a cancelled call produces neither.
 */
package com.zomato.library.mediakit.reviews.writereview.tag

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the server's answer to a user search to [repository]'s listener.
 */
class UserTagCallback(private val repository: UserTagRepository) : Callback<UserTagRepository.UserSearchResponse> {
    override fun onResponse(call: Call<UserTagRepository.UserSearchResponse>, response: Response<UserTagRepository.UserSearchResponse>) {
        if (call.isCanceled) return
        val users = response.body()?.users
        // A non-success status, a null body or a body without users all count as errors.
        if (response.isSuccessful && users != null) repository.listener.onResults(users) else repository.listener.onError()
    }

    override fun onFailure(call: Call<UserTagRepository.UserSearchResponse>, t: Throwable) {
        if (!call.isCanceled) repository.listener.onError()
    }
}
