package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Which item of a list of audio snippets is playing; -1 when none is.
 */
class AudioPlayerViewModel : ViewModel() {
    val currentPlayingIndex: MutableLiveData<Int> = MutableLiveData(-1)
}
