/*
 * Handles the network reply for a TV show detail page. On failure, an unsuccessful response or an
 * empty body, it posts an error Resource to the repository's resourceLiveData. On a usable body it
 * builds a FullScreenVideoPlayer1PageData, stores it in the repository's pageData and then calls
 * notifyPageDataChanged. The page data lists one FullScreenVideoPlayer1Data per
 * ImageTextSnippetDataType20 snippet, taken from a tab's active season or else from the first
 * tab's own snippets.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailsBottomSheetSeason
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TvShowDetailCallback(private val repository: FullScreenVideoPlayer1Repository) : Callback<TvShowDetailPageData?> {
    
    override fun onFailure(call: Call<TvShowDetailPageData?>, t: Throwable) {
        // currentCall is cleared only for a cancelled call; the error is posted in either case.
        if (call.isCanceled) {
            repository.currentCall = null
        }
        repository.resourceLiveData.postValue(Resource.error())
    }

    override fun onResponse(call: Call<TvShowDetailPageData?>, response: Response<TvShowDetailPageData?>) {
        if (response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                val listData = data.bottomSheetData
                // The labelled run lets the loop below return a result straight out of the block,
                // so tabs after the first match are not visited.
                repository.pageData = run pageData@{
                    // Prefer the active season of the first tab that has a valid one
                    listData?.tabs?.forEach { tab ->
                        if (tab.activeSeasonIndex == null || tab.activeSeasonIndex != -1) {
                            val seasons = tab.seasons
                            if (seasons != null) {
                                val matchingTabSeason: TvShowDetailsBottomSheetSeason? =
                                    ListUtils.getItemAt(tab.activeSeasonIndex ?: 0, seasons)
                                if (matchingTabSeason != null) {
                                    val videoList = ArrayList<FullScreenVideoPlayer1Data>()
                                    // Only snippets whose snippetData is
                                    // ImageTextSnippetDataType20 become videos; all others are
                                    // dropped.
                                    matchingTabSeason.snippets?.forEach { snippet ->
                                        (snippet.snippetData as? ImageTextSnippetDataType20)?.let { parentData ->
                                            FullScreenVideoPlayer1Data().apply {
                                                this.parentData = parentData
                                                setFrom(parentData.video)
                                                // Copied after setFrom, so it holds aspectRatio as
                                                // it stands once the video data has been applied.
                                                originalAspectRatio = aspectRatio
                                                setFullscreen(true)
                                                fullScreenVideoConfig?.autoplay = 1
                                            }.also { videoList.add(it) }
                                        }
                                    }
                                    // The first argument is the season's activeEpisodeIndex,
                                    // defaulting to 0. The fourth is true when VideoPreferences
                                    // reports that sound is not muted.
                                    return@pageData FullScreenVideoPlayer1PageData(
                                        matchingTabSeason.activeEpisodeIndex ?: 0,
                                        videoList,
                                        data,
                                        !VideoPreferences.isMuted
                                    )
                                }
                            }
                        }
                    }
                    // Otherwise fall back to the snippets of the first tab
                    data.bottomSheetData?.tabs?.firstOrNull()?.let { firstTab ->
                        val videoList = ArrayList<FullScreenVideoPlayer1Data>()
                        // The fallback takes snippets from the tab itself, not from a season, and
                        // converts them the same way as above.
                        firstTab.snippets?.run {
                            forEach { snippet ->
                                (snippet.snippetData as? ImageTextSnippetDataType20)?.let { snippetData ->
                                    FullScreenVideoPlayer1Data().apply {
                                        this.parentData = snippetData
                                        setFrom(snippetData.video)
                                        originalAspectRatio = aspectRatio
                                        setFullscreen(true)
                                        fullScreenVideoConfig?.autoplay = 1
                                    }.also { videoList.add(it) }
                                }
                            }
                        }
                        // Here the tab's activeSeasonIndex, not an episode index, becomes the
                        // first argument, and both -1 and null become 0.
                        val activeTabIndex = if (firstTab.activeSeasonIndex == null || firstTab.activeSeasonIndex != -1) {
                            firstTab.activeSeasonIndex ?: 0
                        } else {
                            0
                        }
                        // If there is no first tab, the elvis below gives index -1, a null list, a
                        // null response and true.
                        FullScreenVideoPlayer1PageData(activeTabIndex, videoList, data, !VideoPreferences.isMuted)
                    } ?: FullScreenVideoPlayer1PageData(-1, null, null, true)
                }
                // Runs only on this success path, after pageData has been assigned.
                repository.notifyPageDataChanged()
            } else {
                // A successful HTTP response with an empty body is treated as an error, the same
                // as a failed status.
                repository.resourceLiveData.postValue(Resource.error())
            }
        } else {
            repository.resourceLiveData.postValue(Resource.error())
        }
    }
}
