package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns the server's snippets into list items.
 */
object SearchCurator {

    /**
     * The data of each snippet in [snippets] that is a list item, in order, curated as search
     * results are (no repeats of an id).
     */
    @JvmStatic
    fun curateSnippets(snippets: List<SnippetResponseData?>?): List<UniversalRvData> =
        SearchResultCurator.getCuratedItems(snippets?.map { it?.snippetData as? UniversalRvData })
}
