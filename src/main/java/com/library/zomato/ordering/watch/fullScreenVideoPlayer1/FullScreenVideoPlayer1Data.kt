package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowShareData
import com.zomato.ui.atomiclib.data.video.FullScreenVideoConfig
import com.zomato.ui.atomiclib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import java.io.Serializable

/**
 * One video of the full-screen player, made from the snippet that lists it.
 */
class FullScreenVideoPlayer1Data : Serializable {
    var parentData: ImageTextSnippetDataType20? = null
    var url: String? = null
    var aspectRatio: Float? = null
    var originalAspectRatio: Float? = null
    var fullScreenVideoConfig: FullScreenVideoConfig? = null
    /** What sharing this video sends. */
    var shareData: TvShowShareData? = null
    var isFullscreen: Boolean = false
        private set

    fun setFrom(video: NetworkVideoData?) {
        url = video?.url
        aspectRatio = video?.aspectRatio
        fullScreenVideoConfig = video?.fullScreenVideoConfig?.copy()
    }

    /**
     * Full screen, the video fills the screen instead of keeping its own ratio.
     */
    fun setFullscreen(fullscreen: Boolean) {
        isFullscreen = fullscreen
        aspectRatio = if (fullscreen) null else originalAspectRatio
    }
}
