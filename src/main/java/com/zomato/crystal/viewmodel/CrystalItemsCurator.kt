package com.zomato.crystal.viewmodel

import com.zomato.crystal.data.CrystalItemData

/**
 * Turns the support page's snippets into its rows: only the types that [CrystalItemHelper] can draw,
 * each expanded as the user left it (the timeline as [isTimelineExpanded] says), each timer with its
 * end, and each row's impression counted once.
 */
class CrystalItemsCurator {

    data class CrystalRow(val item: CrystalItemData, val rvType: String, val isExpanded: Boolean, val timerEnd: Long?, val state: String?)

    fun curateItems(
        items: List<CrystalItemData>,
        impressionIds: MutableSet<String>,
        crystalHelper: CrystalItemHelper,
        snippetStateMap: Map<String, String>,
        isFirstLoad: Boolean,
        sourcePage: String?,
        isTimelineExpanded: Boolean,
        rvType: String,
        isOrderActive: Boolean,
        expandedStates: Map<String, Boolean>,
        trackedItems: MutableSet<String>,
        orderId: String?,
        timerStates: MutableMap<String, Long>,
    ): List<CrystalRow> = items.filter { crystalHelper.canShow(it, isOrderActive) }.map { item ->
        val id = item.id ?: "${item.type}"
        if (impressionIds.add(id)) trackedItems.add("$orderId:$sourcePage:$id")
        item.timerEnd?.let { timerStates.putIfAbsent(id, it) }
        val expanded = expandedStates[id] ?: (item.type == CrystalItemHelper.TYPE_TIMELINE && isTimelineExpanded)
        CrystalRow(item, rvType, expanded, timerStates[id], snippetStateMap[id])
    }
}

/** The snippet types the support page can draw; timers only while the order is active. */
class CrystalItemHelper {
    fun canShow(item: CrystalItemData, isOrderActive: Boolean): Boolean =
        item.type in TYPES && (item.type != TYPE_TIMER || isOrderActive)

    companion object {
        const val TYPE_TIMELINE = "timeline"
        const val TYPE_TIMER = "timer"
        private val TYPES = setOf(TYPE_TIMELINE, TYPE_TIMER, "header", "text", "button", "image")
    }
}
