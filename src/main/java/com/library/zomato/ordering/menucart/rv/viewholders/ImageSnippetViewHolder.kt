/*
 * Shows one image loaded with Glide and sends taps on it through SwitchClickListener, together
 * with the bound ImageData.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * A menu row showing one image; a tap hands the image to [listener].
 */
class ImageSnippetViewHolder(val imageView: ImageView, val listener: Listener?) : RecyclerView.ViewHolder(imageView) {

    /**
     * extras may be null.
     */
    interface Listener {
        fun onImageClicked(imageData: ImageData, extras: Any?)
    }

    fun bind(imageData: ImageData) {
        // Glide is tied to the ImageView, and a new load replaces the previous one for a recycled
        // view.
        Glide.with(imageView).load(imageData.url).into(imageView)
        imageView.setOnClickListener(SwitchClickListener(11, this, imageData))
    }
}
