package com.zomato.ui.atomiclib.utils

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Hears the end of an image load started by [loadImage] or UiUtils.setImage.
 */
interface ImageLoadListener {
    fun onLoadingComplete(view: ImageView, bitmap: Bitmap)

    fun onLoadingFailed(view: ImageView, error: Exception?)
}
