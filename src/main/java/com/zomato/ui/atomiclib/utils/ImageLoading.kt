package com.zomato.ui.atomiclib.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

private val imageScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/**
 * Shows the image of [imageData] in this view, fetched from its URL off the main thread. The view
 * is hidden when there is no URL; a later call for another URL wins over an earlier one still
 * loading. [listener] hears the result.
 */
fun ImageView.loadImage(imageData: ImageData?, listener: ImageLoadListener? = null) {
    val url = imageData?.url
    if (url.isNullOrBlank()) {
        setTag(R.id.atomic_image_url_tag, null)
        setImageDrawable(null)
        visibility = View.GONE
        listener?.onLoadingFailed(this, null)
        return
    }
    visibility = View.VISIBLE
    setTag(R.id.atomic_image_url_tag, url)
    val view = this
    imageScope.launch {
        val result = withContext(Dispatchers.IO) {
            try {
                Result.success(fetchBitmap(url))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
        // A newer load replaced this one while it ran.
        if (view.getTag(R.id.atomic_image_url_tag) != url) return@launch
        val bitmap = result.getOrNull()
        if (bitmap != null) {
            view.setImageBitmap(bitmap)
            listener?.onLoadingComplete(view, bitmap)
        } else {
            val error = result.exceptionOrNull() as? Exception
            error?.let { AtomicLibInit.logException(it) }
            listener?.onLoadingFailed(view, error)
        }
    }
}

private fun fetchBitmap(url: String): Bitmap {
    val connection = URL(url).openConnection() as HttpURLConnection
    try {
        connection.connectTimeout = 15_000
        connection.readTimeout = 15_000
        connection.inputStream.use { stream ->
            return BitmapFactory.decodeStream(stream) ?: throw IOException("Not an image: $url")
        }
    } finally {
        connection.disconnect()
    }
}
