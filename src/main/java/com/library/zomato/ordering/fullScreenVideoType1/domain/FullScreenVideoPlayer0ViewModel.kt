package com.library.zomato.ordering.fullScreenVideoType1.domain

import androidx.lifecycle.ViewModel

class FullScreenVideoPlayer0ViewModel : ViewModel() {
    val controlsViewModel: FullScreenVideoControlsViewModel? = FullScreenVideoControlsViewModel()
}
