package com.zomato.reviewsFeed.feed.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.commons.events.EventWrapper
import com.zomato.reviewsFeed.feed.models.FeedRefreshData

/**
 * A feed's state: the refresh it was asked for.
 */
open class BaseFeedViewModel : ViewModel() {
    val feedRefreshEvent = MutableLiveData<FeedRefreshData>()

    /** The feed's events; a refresh event becomes [feedRefreshEvent]. */
    val feedEventLD = MutableLiveData<EventWrapper<*>>()
    private val feedEventObserver = ActionObserver(this, 22)

    init {
        feedEventLD.observeForever(feedEventObserver)
    }

    override fun onCleared() {
        feedEventLD.removeObserver(feedEventObserver)
    }
}
