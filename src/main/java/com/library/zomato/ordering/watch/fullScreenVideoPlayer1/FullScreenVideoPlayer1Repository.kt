/*
 * Publishes a show's load through two LiveData: resourceLiveData gets loading when a request
 * starts, then success with pageData's show once notifyPageDataChanged runs, and pageDataLiveData
 * gets pageData itself.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import retrofit2.Call

/**
 * Loads a TV show for the full-screen player; [TvShowDetailCallback] turns the answer into
 * [pageData].
 */
class FullScreenVideoPlayer1Repository(private val service: TvShowDetailService) {

    val resourceLiveData = MutableLiveData<Resource<TvShowDetailPageData?>>()
    val pageDataLiveData = MutableLiveData<FullScreenVideoPlayer1PageData?>()
    var pageData: FullScreenVideoPlayer1PageData? = null
    var currentCall: Call<TvShowDetailPageData?>? = null

    fun loadShow(showId: String) {
        // Cancels the earlier request first, so currentCall only ever holds the newest one.
        currentCall?.cancel()
        resourceLiveData.value = Resource.loading()
        currentCall = service.getTvShowDetails(showId).also { it.enqueue(TvShowDetailCallback(this)) }
    }

    fun notifyPageDataChanged() {
        currentCall = null
        // postValue allows calls off the main thread; both values are read from pageData, so
        // pageData must be set before this call.
        pageDataLiveData.postValue(pageData)
        resourceLiveData.postValue(Resource.success(pageData?.tvShowDetailPageData))
    }
}
