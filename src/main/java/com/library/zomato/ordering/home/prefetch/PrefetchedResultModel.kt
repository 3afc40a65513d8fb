package com.library.zomato.ordering.home.prefetch

import com.library.zomato.ordering.searchv14.data.SearchResponse
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A search answer fetched ahead of the page that shows it: the answer, its results and its filters.
 */
class PrefetchedResultModel(
    val searchResponse: SearchResponse?,
    val results: List<SnippetResponseData>? = searchResponse?.results,
    val filterInfo: FilterObject.FilterContainer? = searchResponse?.filterInfo
)
