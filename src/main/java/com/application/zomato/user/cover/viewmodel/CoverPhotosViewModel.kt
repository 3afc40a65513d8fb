/*
 * Drives the cover photo picker. At construction it asks the repository to load photos, then turns
 * the repository's Resource status into a loading flag and, on success, pushes the items into a
 * lazily built adapter. Row taps come back through onImageSelected, which moves the isSet flag
 * from the previously flagged item to the tapped one, refreshes both rows and records the choice
 * in selectedData.
 */
package com.application.zomato.user.cover.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.user.cover.model.CoverPhotosRepository
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.application.zomato.user.cover.view.renderer.ImageSelectionRenderer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class CoverPhotosViewModel(val repository: CoverPhotosRepository, val refreshListener: RefreshListener?) : ViewModel(), ImageSelectionItemViewModel.ImageSelectionListener {

    /**
     * Built on the first getAdapter call; the renderer is given this view model as its listener,
     * which is how taps reach onImageSelected.
     */
    private val adapter = lazy {
        val renderer = ImageSelectionRenderer(this)
        UniversalAdapter(arrayListOf(renderer))
    }

    /**
     * Holds the most recently selected item and is replaced only in onImageSelected.
     */
    var selectedData = ImageSelectionData("", "", 0)

    val loadingLiveData = MutableLiveData<Boolean>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val selectionLiveData = MutableLiveData<Boolean>()

    /**
     * Declared before init, so it exists before loadCoverPhotos runs. Items replace the adapter's
     * data only on SUCCESS, and ERROR just clears the loading flag.
     */
    val mappedLiveData = LiveDataUtils.map(repository.coverPhotosLiveData) {
        when (it?.status) {
            Resource.Status.SUCCESS -> {
                loadingLiveData.postValue(false)
                it?.data?.let { items -> getAdapter().setData(items) }
            }
            Resource.Status.ERROR -> loadingLiveData.postValue(false)
            Resource.Status.LOADING -> loadingLiveData.postValue(true)
            else -> Unit
        }
    }

    init {
        repository.loadCoverPhotos()
        val overlay = NitroOverlayData().apply {
            sizeType = 1
            overlayType = 2
        }
        overlayLiveData.postValue(overlay)
        selectionLiveData.postValue(false)

    }

    fun getAdapter(): UniversalAdapter {
        return adapter.value
    }

    override fun onImageSelected(imageData: ImageSelectionData) {
        if (repository.coverPhotosLiveData.value?.status == Resource.Status.LOADING)
            return

        if (repository.coverPhotosLiveData.value?.status != Resource.Status.LOADING) {
            // Example: item A at index 0 has isSet 1 and item B at index 2 has 0. Tapping B clears
            // A, sets B, refreshes positions 0 and 2, and makes B the selectedData.
            if (imageData.isSet == 0) {

                // Takes the first adapter item flagged 1, or null when no item is flagged.
                val prevData = ListHelper.getItemAt(0, getAdapter().items.filter { it is ImageSelectionData && it.isSet == 1 }) as? ImageSelectionData
                prevData?.isSet = 0
                imageData.isSet = 1

                // Refresh only positions that are inside the adapter's list
                if(prevData != null){
                    val oldPrevIndex = getAdapter().items.indexOf(prevData)
                    val prevItems = getAdapter().items
                    if (prevItems != null && oldPrevIndex >= 0 && oldPrevIndex < prevItems.size) getAdapter().notifyItemChanged(oldPrevIndex)
                }

                val currentIndex = getAdapter().items.indexOf(imageData)
                val currentItems = getAdapter().items
                if (currentItems != null && currentIndex >= 0 && currentIndex < currentItems.size) getAdapter().notifyItemChanged(currentIndex)

                selectedData = imageData


            }
            // Posted for every tap made outside loading, including a tap on an item whose isSet is
            // not 0.
            selectionLiveData.postValue(true)
        }
    }

    interface RefreshListener{
        fun refresh()
    }
}
