package com.daldelia.quickdelivery.ui.screens.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.base.cart.ResetCartInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The state of the quick-delivery feed: the snippets of [repository] that it lists. The snippets' taps go to
 * [interactionProvider]; [resetCartInteraction] is the screen told when the cart was emptied.
 */
class FeedViewModel(
    val repository: FeedRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
    val resetCartInteraction: ResetCartInteraction,
) : ViewModel() {

    private val feedItems = MutableLiveData<List<UniversalRvData>>()
    val universalListUpdateEvent: LiveData<List<UniversalRvData>> = feedItems

    /** Publishes the feed's snippets again, so that the list binds them anew. */
    fun fetchRefreshData() {
        feedItems.value = repository.getFeedItems()
    }
}
