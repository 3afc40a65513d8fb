package com.zomato.reviewsFeed.feed.snippets.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The view model of a feed row: the data it shows.
 */
class FeedSnippetViewModel<T>(var data: T? = null)

/**
 * A feed post row: where a tap leads and what it tracks.
 */
class FeedPostData(
    val feedPostTrackingDataList: List<BaseTrackingData>? = null,
    val clickAction: ActionItemData? = null,
) : UniversalRvData

/**
 * A person in the feed: who it is, their picture, where a tap leads and what it tracks.
 */
class FeedPersonData(
    val id: String? = null,
    val imageData: ImageData? = null,
    val clickAction: ActionItemData? = null,
    val trackingDataList: List<BaseTrackingData>? = null,
) : UniversalRvData
