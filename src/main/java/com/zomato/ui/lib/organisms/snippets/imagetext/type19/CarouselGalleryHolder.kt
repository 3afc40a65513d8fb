package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A carousel gallery.
 */
class CarouselGalleryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)
    }

    var listener: Listener? = null
}
