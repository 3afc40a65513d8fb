package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Prepares result snippets for a list.
 */
object SearchResultCurator {

    /**
     * [items] without missing entries and without repeats of an id already listed.
     */
    @JvmStatic
    fun getCuratedItems(items: List<UniversalRvData?>?): List<UniversalRvData> {
        val seenIds = HashSet<String>()
        return items.orEmpty().filterNotNull().filter { item ->
            val id = (item as? IdProvider)?.id
            id == null || seenIds.add(id)
        }
    }
}
