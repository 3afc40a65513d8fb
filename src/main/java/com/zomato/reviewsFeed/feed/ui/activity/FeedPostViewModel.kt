package com.zomato.reviewsFeed.feed.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.reviewsFeed.feed.data.CommentsResponse
import com.zomato.reviewsFeed.feed.data.FeedComment
import com.zomato.reviewsFeed.feed.data.FeedPostService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A feed post's comments: [comments] holds what the server answered after the last comment was sent.
 */
class FeedPostViewModel : ViewModel() {

    val comments = MutableLiveData<List<FeedComment>>()

    /** A comment that the server did not take, handed back once. */
    val failedComment = SingleLiveEvent<String>()

    /** Sends [comment] on post [postId]; [clientId] tells a comment sent twice from one sent anew. */
    fun submitComment(comment: String, postId: String, clientId: String) {
        RetrofitHelper.createService(FeedPostService::class.java, "reviewsFeed")
            .submitComment(postId, comment, clientId)
            .enqueue(object : Callback<CommentsResponse> {
                override fun onResponse(call: Call<CommentsResponse>, response: Response<CommentsResponse>) {
                    response.body()?.comments?.let { comments.postValue(it) } ?: failedComment.postValue(comment)
                }

                override fun onFailure(call: Call<CommentsResponse>, t: Throwable) = failedComment.postValue(comment)
            })
    }
}
