package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData

/**
 * What the player page plays: the videos, the one to start with, the show they come from and
 * whether they play with sound.
 */
data class FullScreenVideoPlayer1PageData(
    val activeIndex: Int,
    val videos: List<FullScreenVideoPlayer1Data>?,
    val tvShowDetailPageData: TvShowDetailPageData?,
    val isAudioEnabled: Boolean
)
