package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import androidx.camera.view.DeferredPositionTask
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData

/**
 * A sideways row: its items in [adapter]. A row laid out as a staggered grid keeps the span count its data
 * recorded, applied once the row is laid out.
 */
class HorizontalListViewHolder(val recyclerView: RecyclerView, val adapter: UniversalAdapter) : RecyclerView.ViewHolder(recyclerView) {

    val layoutManager: RecyclerView.LayoutManager?
        get() = recyclerView.layoutManager

    var rvData: HorizontalRvData? = null
        private set

    fun bind(data: HorizontalRvData) {
        rvData = data
        adapter.setData(data.horizontalListItems)
        val span = data.getTotalStaggeredGridLayoutManagerSpan()
        if (span > 0 && layoutManager is StaggeredGridLayoutManager) recyclerView.post(DeferredPositionTask(this, span, 11))
    }
}
