package com.zomato.zimageloader

import android.graphics.Bitmap
import android.view.View

object ZImageLoader {
    /**
     * Hears an image load from its start to its bitmap or its errors.
     */
    interface ImageLoadListener {
        fun onLoadingStarted()

        fun onLoadingComplete(view: View?, bitmap: Bitmap?)

        fun onLoadingFailed(view: View?, e: Exception?, errors: List<Throwable>?)
    }
}
