package com.library.zomato.ordering.fullScreenVideoType1.domain

import androidx.lifecycle.MutableLiveData

/**
 * Asks for the video page's data: each call of [provideData] is a new request in [requestLD], which
 * the page's loader answers.
 */
class FullScreenVideoDataProvider {
    val requestLD = MutableLiveData(0)

    fun provideData() {
        requestLD.value = (requestLD.value ?: 0) + 1
    }
}
