package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.views.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable

/**
 * A carousel that scrolls several rows of items together. Its rows are laid into [contentContainer] once the
 * container has been laid out with the carousel.
 */
class MultiScrollViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class MultiScrollViewItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        interface Listener {
            fun onItemClicked(item: ZMultiScrollViewRvDataItem)
        }

        var listener: Listener? = null
    }

    val contentContainer: ViewGroup = itemView as ViewGroup

    var itemListener: MultiScrollViewItemHolder.Listener? = null

    fun setItems(items: List<ZMultiScrollViewRvDataItem>) {
        contentContainer.post(DispatchRunnable(4, this, items))
    }

    /** Replaces the container's rows with one row per item; a tap on a row goes to [itemListener]. */
    fun showItems(items: List<*>) {
        contentContainer.removeAllViews()
        items.filterIsInstance<ZMultiScrollViewRvDataItem>().forEach { item ->
            val row = ZTextView(contentContainer.context)
            UiUtils.setTextData(row, item.title)
            val rowHolder = MultiScrollViewItemHolder(row).also { it.listener = itemListener }
            row.setOnClickListener(ClickActionListener(21, rowHolder, item))
            contentContainer.addView(row)
        }
    }
}
