package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.widget.FrameLayout

/**
 * Shows the photos of [photoData]'s entity.
 */
class PhotosView(context: Context) : FrameLayout(context) {

    class PhotoData(val entityId: String?)

    var photoData: PhotoData? = null
}
