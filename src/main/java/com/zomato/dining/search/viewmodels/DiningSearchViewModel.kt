package com.zomato.dining.search.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.dining.home.prefetch.DiningPrefetchedResultModel
import com.zomato.lifecycle.Transformations
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** A dining search answer: its result snippets and the filters it applied. */
class DiningSearchResponse(val results: List<SnippetResponseData>?, val filterInfo: FilterInfo?) {
    class FilterInfo(val appliedFilterIds: List<String>?)
}

/**
 * The dining search page: the last answer, the filters applied, and the results shown, which can be
 * prefetched ones.
 */
class DiningSearchViewModel : ViewModel() {

    val searchResponseLD = MutableLiveData<DiningSearchResponse?>()
    val filterInfoLD = MutableLiveData<DiningSearchResponse.FilterInfo?>()
    private var appliedFilterInfo: DiningSearchResponse.FilterInfo? = null
    val prefetchedResultLD = MutableLiveData<DiningPrefetchedResultModel>()

    /** The prefetched results as a Resource of the page's rows. */
    val prefetchedRowsLD: LiveData<Any?> = Transformations.map(prefetchedResultLD, CallbackDispatcher(this, 18))

    fun handleSearchResponse(response: DiningSearchResponse?) {
        searchResponseLD.value = response
    }

    fun setFilterInfo(filterInfo: DiningSearchResponse.FilterInfo?) {
        appliedFilterInfo = filterInfo
    }

    fun updateFilterInfo(filterInfo: DiningSearchResponse.FilterInfo?) {
        filterInfoLD.value = filterInfo ?: appliedFilterInfo
    }

    /** The rows of the answer's results, else of [results]. */
    fun curateResults(response: DiningSearchResponse?, results: List<SnippetResponseData>?): List<UniversalRvData> =
        (response?.results ?: results).orEmpty().mapNotNull { it.snippetData as? UniversalRvData }
}
