package com.library.zomato.ordering.home

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.bounceback.BounceBackRailData
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69

/**
 * Changes to the home feed's list.
 */
object HomeRvUpdater {

    /**
     * Scrolls [recyclerView] smoothly, in about [durationMillis] ms, until the item at [position] sits [offset] px
     * below the top.
     */
    @JvmStatic
    fun scrollToPosition(recyclerView: RecyclerView, position: Int, durationMillis: Int, offset: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                boxStart + offset - viewStart

            override fun calculateTimeForScrolling(dx: Int): Int = minOf(super.calculateTimeForScrolling(dx), durationMillis)
        }
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)
    }

    /**
     * The rail data that records the snippets [actionData] adds; null when there is none or the
     * action names no anchor to record them under.
     */
    @JvmStatic
    fun getBounceBackRailData(data: BounceBackRailData?, actionData: AddBounceBackSnippetActionData): BounceBackRailData? =
        if (actionData.anchorSnippetID == null) null else data

    /**
     * The position of the snippet with [id] in [list]: -1 when it is not there, null without a list.
     */
    @JvmStatic
    fun getSnippetPosition(id: String, list: List<UniversalRvData>?): Int? =
        list?.indexOfFirst { (it as? IdProvider)?.id == id }

    /**
     * Records [id] under [anchorId] in [map]; nothing is recorded when one of them is missing.
     */
    @JvmStatic
    fun addToRailMap(anchorId: String?, id: String?, map: MutableMap<String, MutableList<String>>?) {
        if (anchorId == null || id == null || map == null) return
        map.getOrPut(anchorId) { mutableListOf() }.add(id)
    }

    /**
     * Puts the action's snippet in place of the item with its id, or else inserts it at the
     * action's position (the end when there is none).
     */
    @JvmStatic
    fun addOrUpdateTabSnippetItem(adapter: UniversalAdapter, data: AddOrUpdateTabSnippetItemActionData?) {
        val snippet = data?.snippet ?: return
        val id = (snippet as? IdProvider)?.id
        val position = if (id == null) -1 else getSnippetPosition(id, adapter.items) ?: -1
        if (position >= 0) {
            adapter.updateItem(position, snippet)
        } else {
            adapter.insertItems((data.position ?: adapter.itemCount).coerceIn(0, adapter.itemCount), listOf(snippet))
        }
    }

    /**
     * Puts each of [items] in place of the item of the list with the same id; items the list does
     * not hold are left out.
     */
    @JvmStatic
    fun updateContainerItems(recyclerView: RecyclerView?, items: List<*>?) {
        val adapter = recyclerView?.adapter as? UniversalAdapter ?: return
        items?.forEach { item ->
            val id = (item as? IdProvider)?.id ?: return@forEach
            val position = getSnippetPosition(id, adapter.items) ?: return@forEach
            if (position >= 0) adapter.updateItem(position, item as UniversalRvData)
        }
    }

    /** Sets [item]'s count from [quantities] by its id, zero when it is not there. */
    fun updateItemQuantities(item: UniversalRvData?, quantities: Map<String, Int>) {
        if (item is V2ImageTextSnippetDataType69) item.quantity = quantities[item.id] ?: 0
    }
}
