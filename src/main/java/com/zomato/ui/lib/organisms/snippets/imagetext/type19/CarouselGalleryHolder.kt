package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.ReviewFeedClickListener

/**
 * A carousel gallery.
 */
class CarouselGalleryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)
    }

    var listener: Listener? = null

    /** A tap on the item hands it to [listener]. */
    fun bind(item: ZCarouselGalleryRvDataItem) {
        itemView.setOnClickListener(ReviewFeedClickListener(17, this, item))
    }
}
