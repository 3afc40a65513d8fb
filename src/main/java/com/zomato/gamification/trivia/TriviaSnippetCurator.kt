package com.zomato.gamification.trivia

import com.library.zomato.ordering.searchv14.source.curators.SearchCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns a trivia page's snippets into its list rows, in order.
 */
class TriviaSnippetCurator {
    fun curate(snippets: List<SnippetResponseData>?): List<UniversalRvData> = SearchCurator.curateSnippets(snippets)

    /** The rows of a results section, shown only when it has any. */
    fun curateResults(results: List<SnippetResponseData>?): List<UniversalRvData>? = curate(results).takeIf { it.isNotEmpty() }
}
