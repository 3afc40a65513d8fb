package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.library.zomato.ordering.searchv14.source.curators.MultiTypeCallback
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.lifecycle.Transformations

/**
 * The full-screen player page: the show's texts and tabs mapped from the load, the video that
 * plays and whether it plays.
 */
class FullScreenVideoPlayer1PageVM(private val repository: FullScreenVideoPlayer1Repository) : ViewModel() {

    val overlayData = NitroOverlayData()
    /** The page's overlay ([NitroOverlayData]) for each state of the load. */
    val overlayLD: LiveData<Any?> = Transformations.map(repository.resourceLiveData, CallbackDispatcher(this, 10))
    private var showId: String? = null
    val pageDataLD: LiveData<FullScreenVideoPlayer1PageData?> = repository.pageDataLiveData
    val currentVideoLD = MutableLiveData<FullScreenVideoPlayer1Data?>()
    val descriptionLD = LiveDataUtils.map(currentVideoLD, FullScreenVideoPlayer1Mapper(0))
    val shareDataLD = LiveDataUtils.map(repository.resourceLiveData, FullScreenVideoPlayer1Mapper(2))
    val subtitleLD = LiveDataUtils.map(repository.resourceLiveData, FullScreenVideoPlayer1Mapper(3))
    val subtitle2LD = LiveDataUtils.map(repository.resourceLiveData, MultiTypeCallback(5))
    val tabsLD = LiveDataUtils.map(repository.resourceLiveData, FullScreenVideoPlayer1Mapper(4))
    private val playRequestLD = MutableLiveData<Boolean>()
    val playFlagLD = LiveDataUtils.map(playRequestLD, FullScreenVideoPlayer1Mapper(13))

    fun loadShow(showId: String) {
        this.showId = showId
        repository.loadShow(showId)
    }

    /** Loads the last show again. */
    fun retry() {
        showId?.let(::loadShow)
    }

    /**
     * The page's active video becomes the current one; it plays at once when its config says so.
     */
    fun onPageData(pageData: FullScreenVideoPlayer1PageData?) {
        val video = pageData?.videos?.getOrNull(pageData.activeIndex)
        currentVideoLD.value = video
        playRequestLD.value = video?.fullScreenVideoConfig?.autoplay == 1
    }

    fun togglePlay() {
        playRequestLD.value = playRequestLD.value != true
    }

    override fun onCleared() {
        repository.currentCall?.cancel()
    }

    class Factory(private val repository: FullScreenVideoPlayer1Repository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FullScreenVideoPlayer1PageVM(repository) as T
    }
}
