package com.zomato.ui.android.snippets

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.interfaces.ClickListener

/**
 * A post's like button and its count. A tap toggles the like (after login, when [requiresLogin])
 * and hands the tap to the click listener given in [setOnLikeClickListener].
 */
class SocialActionSnippet(context: Context) : LinearLayout(context) {

    var requiresLogin: Boolean = true
    var isLiked: Boolean = false
        private set
    var likeCount: Int = 0
        private set
    val likeIcon = TextView(context).also { addView(it) }
    val likeCountView = TextView(context).also { addView(it) }

    /** Shows [liked]; with [updateCount] the count moves with it at once, before the server answers. */
    fun setLiked(liked: Boolean, updateCount: Boolean) {
        if (updateCount && liked != isLiked) {
            setLikeCount(likeCount + if (liked) 1 else -1)
        }
        isLiked = liked
        likeIcon.isSelected = liked
        likeIcon.text = if (liked) "♥" else "♡"
    }

    fun setLikeCount(count: Int) {
        likeCount = count
        likeCountView.text = count.toString()
    }

    fun setOnLikeClickListener(clickListener: ClickListener) {
        likeIcon.setOnClickListener(ReviewFeedClickListener(3, this, clickListener))
    }
}
