package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns listing pages into list items.
 */
class GenericListingCurator {

    /**
     * [loadedItems] (null on the first page) followed by the snippets of [response] whose data is
     * a list item, leaving out those whose id is already listed.
     */
    fun curateItems(response: GenericListingResponse, loadedItems: List<UniversalRvData>?): List<UniversalRvData> {
        val items = ArrayList<UniversalRvData>(loadedItems.orEmpty())
        val seenIds = items.mapNotNullTo(HashSet()) { (it as? IdProvider)?.id }
        response.results?.forEach { snippet ->
            val item = snippet?.snippetData as? UniversalRvData ?: return@forEach
            val id = (item as? IdProvider)?.id
            if (id == null || seenIds.add(id)) {
                items.add(item)
            }
        }
        return items
    }
}
