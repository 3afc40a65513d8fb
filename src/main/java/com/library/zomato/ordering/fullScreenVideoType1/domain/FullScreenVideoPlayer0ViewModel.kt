package com.library.zomato.ordering.fullScreenVideoType1.domain

import androidx.lifecycle.ViewModel

class FullScreenVideoPlayer0ViewModel : ViewModel() {
    val controlsViewModel: FullScreenVideoControlsViewModel? = FullScreenVideoControlsViewModel()
    val dataProvider = FullScreenVideoDataProvider()

    /** The page's overlay: loading, failed (with a retry that asks for the data again) or gone once loaded. */
    val overlayData = com.zomato.android.zcommons.overlay.NitroOverlayData()
}
