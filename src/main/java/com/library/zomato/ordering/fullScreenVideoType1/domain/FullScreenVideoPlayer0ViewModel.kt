package com.library.zomato.ordering.fullScreenVideoType1.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.source.rtsp.k_2
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.Transformations
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData

class FullScreenVideoPlayer0ViewModel : ViewModel() {
    val controlsViewModel: FullScreenVideoControlsViewModel? = FullScreenVideoControlsViewModel()
    val dataProvider = FullScreenVideoDataProvider()

    /** The page's overlay: loading, failed (with a retry that asks for the data again) or gone once loaded. */
    val overlayData = com.zomato.android.zcommons.overlay.NitroOverlayData()

    /** Start and end times (s) of the page's timed sections, in pairs, and the call to action over the video. */
    val timeStamps = ArrayList<Int>()
    val stickyCtaLiveData = MutableLiveData<ZStickyCtaData>()

    /** The page's load, and the timed items read from it (null while it has no data). */
    val pageResourceLD = MutableLiveData<Resource<*>>()
    val timedItemsLD: LiveData<Any?> = Transformations.map(pageResourceLD, k_2(this, 22))
}
