package com.zomato.dining.zGalleryV2.view.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.dining.zGalleryV2.view.adapter.viewholder.GalleryViewHolder
import com.zomato.ui.atomiclib.data.image.ImageData
import java.lang.ref.WeakReference

/**
 * The gallery's photos; a tap on one tells [listener] its position.
 */
class GalleryAdapter(listener: Listener?) : RecyclerView.Adapter<GalleryViewHolder>() {

    interface Listener {
        fun onItemClicked(position: Int)
    }

    private val listenerRef = WeakReference(listener)
    private val images = ArrayList<ImageData>()

    fun setImages(data: List<ImageData>) {
        images.clear()
        images.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder =
        GalleryViewHolder(ImageView(parent.context), listenerRef)

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) = holder.bind(images[position])

    override fun getItemCount(): Int = images.size
}
