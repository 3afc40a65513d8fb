package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A carousel that scrolls several rows of items together.
 */
class MultiScrollViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class MultiScrollViewItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        interface Listener {
            fun onItemClicked(item: ZMultiScrollViewRvDataItem)
        }

        var listener: Listener? = null
    }
}
