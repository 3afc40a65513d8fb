package com.zomato.dining.home.prefetch

import com.zomato.dining.search.viewmodels.DiningSearchResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Dining search results fetched before the search page opened: the search answer, or the results and
 * filters the home page had.
 */
class DiningPrefetchedResultModel(
    val searchResponse: DiningSearchResponse?,
    val results: List<SnippetResponseData>?,
    val filterInfo: DiningSearchResponse.FilterInfo?,
)
