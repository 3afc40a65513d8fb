package com.daldelia.quickdelivery.ui.screens.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The state of the quick-delivery feed: the snippets it lists.
 */
class FeedViewModel : ViewModel() {

    private val feedItems = MutableLiveData<List<UniversalRvData>>()
    val universalListUpdateEvent: LiveData<List<UniversalRvData>> = feedItems

    /** Publishes the feed's snippets again, so that the list binds them anew. */
    fun fetchRefreshData() {
        feedItems.value = feedItems.value.orEmpty()
    }
}
