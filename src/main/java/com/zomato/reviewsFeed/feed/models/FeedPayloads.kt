package com.zomato.reviewsFeed.feed.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Removes the last item of the feed (e.g. its loader). */
object RemoveLastItemPayload

/** Removes the comment [commentId] from the feed. */
data class DeleteCommentPayload(val commentId: String?)

/** Asks the feed to load again from [postId] on, or whole when null. */
data class FeedRefreshData(
    @Expose @SerializedName("post_id") val postId: String? = null
) : Serializable
