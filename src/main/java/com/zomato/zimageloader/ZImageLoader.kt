package com.zomato.zimageloader

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zomato.ui.atomiclib.init.AtomicLibInit

object ZImageLoader {

    /**
     * Loads [url] into Glide's cache ahead of its display, fitted by [scaleType]; a failed load is tried again
     * until [attempts] tries are used. [listener] hears how it ends.
     */
    @JvmStatic
    fun prefetch(url: String?, attempts: Int, scaleType: ImageView.ScaleType?, listener: ImageLoadListener?) {
        if (url.isNullOrEmpty()) return
        listener?.onLoadingStarted()
        val request = Glide.with(AtomicLibInit.context).asBitmap().load(url)
        val fitted = if (scaleType == ImageView.ScaleType.CENTER_CROP) request.centerCrop() else request.fitCenter()
        fitted.listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                if (attempts > 1) prefetch(url, attempts - 1, scaleType, listener) else listener?.onLoadingFailed(null, e, e?.rootCauses)
                return false
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                listener?.onLoadingComplete(null, resource)
                return false
            }
        }).preload()
    }
    /**
     * Hears an image load from its start to its bitmap or its errors.
     */
    interface ImageLoadListener {
        fun onLoadingStarted()

        fun onLoadingComplete(view: View?, bitmap: Bitmap?)

        fun onLoadingFailed(view: View?, e: Exception?, errors: List<Throwable>?)
    }
}
