package com.daldelia.quickdelivery.ui.screens.feed

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The snippets of the quick-delivery feed, in order.
 */
class FeedRepository {

    private val items = ArrayList<UniversalRvData>()

    fun setFeedItems(newItems: List<UniversalRvData>) {
        items.clear()
        items.addAll(newItems)
    }

    fun getFeedItems(): List<UniversalRvData> = items.toList()
}
