package com.zomato.dining.zGalleryV2.view.adapter.viewholder

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.crystal.view.snippets.viewholder.SnippetButtonHelper
import com.zomato.dining.zGalleryV2.view.adapter.GalleryAdapter
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.UiUtils
import java.lang.ref.WeakReference

/**
 * A photo of the gallery; a tap tells the gallery's listener which one.
 */
class GalleryViewHolder(private val imageView: ImageView, listenerRef: WeakReference<GalleryAdapter.Listener?>) :
    RecyclerView.ViewHolder(imageView) {

    init {
        imageView.setOnClickListener(SnippetButtonHelper(9, this, listenerRef))
    }

    fun bind(data: ImageData) {
        UiUtils.setImageData(imageView, data)
    }
}
