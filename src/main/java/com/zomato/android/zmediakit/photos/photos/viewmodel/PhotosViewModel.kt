package com.zomato.android.zmediakit.photos.photos.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * The photos page's state and the page it reports to ([callback]).
 */
class PhotosViewModel(val callback: Any?) {

    class PhotosData {
        var selectedEntityId: String? = null

        /** The id of the last field that changed. */
        val changedFieldLD = MutableLiveData<Int>()

        fun notifyPropertyChanged(fieldId: Int) {
            changedFieldLD.value = fieldId
        }
    }

    val photosData = PhotosData()
}
