/*
 * Holds one row's ImageSelectionData for data binding. setItem replaces it and calls notifyChange
 * so bound views refresh, and the listener is passed in from the renderer.
 */
package com.application.zomato.user.cover.viewmodel

import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

class ImageSelectionItemViewModel(val listener: ImageSelectionListener?) : ItemViewModel() {
    var imageData: ImageSelectionData? = null

    override fun setItem(item: Any?) {
        imageData = item as ImageSelectionData?
        notifyChange()
    }

    interface ImageSelectionListener {
        fun onImageSelected(imageData: ImageSelectionData)
    }
}
