package com.zomato.reviewsFeed.feed.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.review.ActionObserver

/**
 * A post of the feed; its host is told when the post changes.
 */
class FeedPostFragment : BaseFeedPostFragment() {
    interface Callback {
        fun onPostUpdated()
    }

    /** Set each time the post changes. */
    val postUpdatedLD = MutableLiveData<Unit>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postUpdatedLD.observe(viewLifecycleOwner, ActionObserver(this, 21))
    }
}
