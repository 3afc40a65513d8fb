package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.Transformations

/**
 * The full-screen player's page: its load through [fetchPage], and the overlay ([NitroOverlayData])
 * shown for each state of it, whose retry loads the page again.
 */
class FullScreenVideoViewModel(private val fetchPage: (MutableLiveData<Resource<PlaylistData>>) -> Unit) : ViewModel() {

    val overlayData = NitroOverlayData()
    val pageResourceLD = MutableLiveData<Resource<PlaylistData>>()
    val overlayLD: LiveData<Any?> = Transformations.map(pageResourceLD, ViewCallbackDispatcher(this, 14))

    fun loadPage() = fetchPage(pageResourceLD)
}
