package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.net.Uri
import android.widget.HorizontalScrollView
import android.widget.ImageView
import com.bumptech.glide.Glide
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher

/**
 * A row of gallery photos with a "show all" at its end.
 */
class ZGalleryPhotoRow(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onShowAllClicked()
    }

    var listener: Listener? = null

    /** Told of a tap on the row itself (away from "show all"). */
    interface Interaction {
        fun onRowClicked()
    }

    var interaction: Interaction? = null

    private val thumbnails = LinearLayout(context)
    private val galleryContainer = HorizontalScrollView(context).apply { addView(thumbnails) }

    init {
        setOnClickListener(ClickDispatcher(this, 23))
        addView(galleryContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setGalleryContainerVisibility(visibility: Int) {
        galleryContainer.visibility = visibility
    }

    /** Shows a thumbnail of each of [data]'s photos. */
    fun setData(data: ZGalleryPhotoRowData) {
        thumbnails.removeAllViews()
        val size = (72 * resources.displayMetrics.density).toInt()
        data.photos.forEach { photo ->
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            thumbnails.addView(image, LayoutParams(size, size))
            photo.imageUri?.let { Glide.with(this).load(Uri.parse(it)).into(image) }
        }
    }
}
