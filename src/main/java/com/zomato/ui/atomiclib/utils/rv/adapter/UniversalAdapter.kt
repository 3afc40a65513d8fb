package com.zomato.ui.atomiclib.utils.rv.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.camera.view.DeferredPositionTask
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Adapter for mixed lists: each item is drawn by the first renderer whose type it is.
 */
class UniversalAdapter(private val renderers: List<BaseViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>) :
    HelperAdapter() {

    val items: MutableList<UniversalRvData> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<UniversalRvData>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): UniversalRvData? = items.getOrNull(position)

    /** Shows [data] in place of the current items. */
    fun setItems(data: List<UniversalRvData>?) = setData(data)

    /** Where loading the next page stands. */
    enum class LoadMoreRequestState { STARTED, FINISHED, ERROR }

    var loadMoreState: LoadMoreRequestState = LoadMoreRequestState.FINISHED
        private set

    /** Records the next page's load [state]; the last row is drawn again to show it. */
    fun setLoadMoreState(state: LoadMoreRequestState) {
        if (loadMoreState == state) return
        loadMoreState = state
        if (items.isNotEmpty()) notifyItemChanged(items.size - 1)
    }

    /** Asked for the next page as the list's end comes near. */
    interface LoadMoreListener {
        /** How many rows before the end the next page is asked for. */
        fun loadMoreThreshold(): Int

        fun canLoadMore(): Boolean

        fun onLoadMore(payload: Any?)
    }

    /** Gives the footer row shown at the list's end. */
    interface FooterListener {
        fun shouldShowFooter(): Boolean

        fun getFooterData(): UniversalFooterViewRenderer.FooterData?
    }

    var loadMoreListener: LoadMoreListener? = null
    var footerListener: FooterListener? = null

    /** A failed page shows no loader footer. */
    fun shouldHideFooter(): Boolean = loadMoreState == LoadMoreRequestState.ERROR

    fun insertItem(position: Int, item: UniversalRvData) = insertItems(position, listOf(item))

    fun addItems(position: Int, newItems: List<UniversalRvData>) = insertItems(position, newItems)

    /**
     * Puts [newItems] into the list starting at [position].
     */
    fun insertItems(position: Int, newItems: List<UniversalRvData>) {
        if (newItems.isEmpty()) return
        items.addAll(position, newItems)
        notifyItemRangeInserted(position, newItems.size)
    }

    /**
     * Replaces the item at [position] with [item].
     */
    fun updateItem(position: Int, item: UniversalRvData) {
        if (position !in items.indices) return
        items[position] = item
        notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Puts [newItems] after the items already shown.
     */
    fun addData(newItems: List<UniversalRvData>) = insertItems(items.size, newItems)

    /** The number of items held. */
    fun getDataCount(): Int = items.size

    /** Removes the item at [position]; a position outside the items is ignored. */
    fun removeItem(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /** Removes [count] items from [position] on. */
    fun removeItems(position: Int, count: Int) {
        val end = (position + count).coerceAtMost(items.size)
        if (position < 0 || position >= end) return
        items.subList(position, end).clear()
        notifyItemRangeRemoved(position, end - position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val index = renderers.indexOfFirst { it.type.isInstance(item) }
        check(index >= 0) { "No renderer for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        renderers[viewType].createViewHolder(parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val renderer = renderers[getItemViewType(position)] as BaseViewRenderer<UniversalRvData, RecyclerView.ViewHolder>
        renderer.bindView(items[position], holder)
        // Near the end, the next page and the footer are asked for once the list has settled.
        if (loadMoreListener != null || footerListener != null) holder.itemView.post(DeferredPositionTask(this, position, 10))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) return onBindViewHolder(holder, position)
        val renderer = renderers[getItemViewType(position)] as BaseViewRenderer<UniversalRvData, RecyclerView.ViewHolder>
        renderer.bindView(items[position], holder, payloads)
    }
}
