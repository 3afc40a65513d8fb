package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.library.zomato.ordering.searchv14.data.SearchResponse
import com.library.zomato.ordering.searchv14.data.SearchSectionHeaderData
import com.library.zomato.ordering.searchv14.source.SearchResultsRepoImpl
import com.library.zomato.ordering.searchv14.source.curators.MultiTypeCallback
import com.library.zomato.ordering.searchv14.source.curators.SearchCurator
import com.library.zomato.ordering.searchv14.source.curators.SectionComparator
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Mapper
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The search results page: the text searched, the filters and gold mode it is searched with, and
 * the answer as list items, sections in the server's order.
 */
class SearchViewModel : ViewModel() {

    private val repo = SearchResultsRepoImpl()
    private val responseObserver = Observer<Resource<SearchResponse>> { onResponse(it) }
    private val loadStateLD = MutableLiveData<LoadState>()
    private var appliedFilterKeys: Set<String> = emptySet()

    var query: String? = null
        private set
    var isGoldMode = false
        private set
    var searchId: String? = null
        private set

    /** The filters of the last answer, the applied ones marked. */
    var filterInfo: FilterObject.FilterContainer? = null

    val resultsLD = MutableLiveData<List<UniversalRvData>>()
    val goldToggleLD = MutableLiveData<ToggleData?>()
    val messageLD = MutableLiveData<String?>()

    /** The header of the last answer: its right icons' actions. */
    val headerDataLD = MutableLiveData<Any?>()

    /** Query parameters the page was opened with, sent with every search. */
    var extraQueryParamsMap: HashMap<String, String>? = null

    /** The server's data of the last answer, handed on to the suggestions screen. */
    var searchPiggybackData: String? = null
        private set

    /** True while a search is on its way. */
    val loadingLD: LiveData<Any?> = LiveDataUtils.map(loadStateLD, MultiTypeCallback(23))

    /** True while the last search failed or found nothing. */
    val noResultsLD: LiveData<Any?> = LiveDataUtils.map(loadStateLD, FullScreenVideoPlayer1Mapper(24))

    init {
        repo.searchLD.observeForever(responseObserver)
    }

    override fun onCleared() {
        repo.searchLD.removeObserver(responseObserver)
        super.onCleared()
    }

    fun search(text: String?) {
        query = text
        load()
    }

    /**
     * Searches again with only the filters named by [keys] applied.
     */
    fun applyFilters(keys: Set<String>) {
        appliedFilterKeys = keys
        filterInfo?.filterItemList?.forEach { it.isApplied = it.key in keys }
        load()
    }

    fun setGoldMode(enabled: Boolean) {
        if (isGoldMode == enabled) return
        isGoldMode = enabled
        load()
    }

    private fun load() {
        val params = HashMap<String, String>()
        extraQueryParamsMap?.let { params.putAll(it) }
        query?.let { params["q"] = it }
        if (appliedFilterKeys.isNotEmpty()) params["filters"] = appliedFilterKeys.sorted().joinToString(",")
        params["gold"] = if (isGoldMode) "1" else "0"
        loadStateLD.value = LoadState.LOADING
        repo.search(params)
    }

    private fun onResponse(resource: Resource<SearchResponse>) {
        if (resource.status == Resource.Status.LOADING) {
            loadStateLD.value = LoadState.LOADING
        } else {
            updateSearchResponse(resource.data, resource.message)
        }
    }

    /** The filters the next search is sent with. */
    val currentFilterInfo: FilterObject.FilterContainer? get() = filterInfo

    /** True when the answer shown was fetched before the page asked for it. */
    var isPrefetchedResponse = false
        private set

    /** The prefetched answers, each shown as a Resource of its rows. */
    val prefetchedLD = MutableLiveData<PrefetchedResultModel>()
    val prefetchedResultsLD: LiveData<Any?> = LiveDataUtils.map(prefetchedLD, DispatchingCallback(this, 1))

    /** Shows [response], marked as [isPrefetched] or not. */
    fun updateSearchResponse(response: SearchResponse?, isPrefetched: Boolean) {
        isPrefetchedResponse = isPrefetched
        updateSearchResponse(response, null as String?)
    }

    /**
     * Shows the answer [response]; without one (or with a failed one) the page shows the error.
     */
    fun updateSearchResponse(response: SearchResponse?, error: String?) {
        if (response?.status != "success") {
            messageLD.value = response?.message ?: error
            loadStateLD.value = LoadState.FAILED
            return
        }
        searchId = response.searchId
        searchPiggybackData = response.piggybackData
        headerDataLD.value = response.header
        filterInfo = response.filterInfo
        applyFilterInfo(response.filterInfo)
        isGoldMode = response.goldToggle?.isSelected ?: isGoldMode
        goldToggleLD.value = response.goldToggle
        val items = buildResultItems(response.results, response)
        resultsLD.value = items
        messageLD.value = response.message
        loadStateLD.value = if (items.isEmpty()) LoadState.NO_CONTENT else LoadState.LOADED
    }

    /** The keys of the applied filters, all the suggestions screen needs of them. */
    fun createStrippedFilter(): ArrayList<String> = ArrayList(appliedFilterKeys.sorted())

    /**
     * Later searches send the filters that [info] marks applied.
     */
    fun applyFilterInfo(info: FilterObject.FilterContainer?) {
        appliedFilterKeys = info?.filterItemList.orEmpty().filter { it.isApplied }.mapNotNull { it.key }.toSet()
    }

    /**
     * A title row for each section of [response] followed by its results, sections in the
     * response's order and results in theirs; a result is listed once.
     */
    fun buildResultItems(results: List<SnippetResponseData>?, response: SearchResponse?): List<UniversalRvData> {
        val sections = response?.sections.orEmpty()
        val items = sections.map { SearchSectionHeaderData(it) } + SearchCurator.curateSnippets(results)
        return items.sortedWith(SectionComparator<UniversalRvData>(sections))
    }
}
