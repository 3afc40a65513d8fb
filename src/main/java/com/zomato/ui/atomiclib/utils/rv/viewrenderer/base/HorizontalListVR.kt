/*
 * Each row gets its own nested RecyclerView and UniversalAdapter built from the same renderer
 * list. A full bind replaces the adapter's data with the item's horizontalListItems. A bind with
 * payloads applies only ItemUpdate entries, each to a single position, and falls back to a full
 * bind when there are none.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Draws a row that scrolls sideways: the row's items are drawn by [renderers].
 */
open class HorizontalListVR<T : HorizontalRvData>(
    type: Class<T>,
    private val renderers: List<BaseViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
) : BaseViewRenderer<T, HorizontalListVR.ViewHolder>(type) {

    class ViewHolder(val recyclerView: RecyclerView, val adapter: UniversalAdapter) : RecyclerView.ViewHolder(recyclerView)

    /** Changes to a row that are applied without drawing the whole row again. */
    sealed class HorizontalVRPayload {
        /** The row's item at [position] is now [data]. */
        class ItemUpdate(val position: Int, val data: UniversalRvData) : HorizontalVRPayload()
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val adapter = UniversalAdapter(renderers)
        // The nested list spans the full width, wraps its items' height and scrolls left to right,
        // not reversed.
        val recyclerView = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        return ViewHolder(recyclerView, adapter)
    }

    override fun bindView(item: T, holder: ViewHolder) = holder.adapter.setData(item.horizontalListItems)

    override fun bindView(item: T, holder: ViewHolder, payloads: List<Any>) {
        // Payloads of other types are ignored: [ItemUpdate(2, d), "x"] updates position 2 only,
        // while ["x"] alone rebinds the whole row.
        val updates = payloads.filterIsInstance<HorizontalVRPayload.ItemUpdate>()
        if (updates.isEmpty()) return bindView(item, holder)
        updates.forEach { holder.adapter.updateItem(it.position, it.data) }
    }
}
