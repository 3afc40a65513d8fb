package com.zomato.library.locations.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import com.zomato.library.locations.search.model.LocationSearchResult

/**
 * Location search: the query typed last and the server's answer for it.
 */
class LocationSearchViewModel(val repository: LocationSearchRepository = LocationSearchRepository()) : ViewModel() {

    var query: String = ""
        private set

    val resultLiveData: LiveData<Resource<LocationSearchResult>> = repository.resultLiveData

    /** The page of results shown for the query; a new query starts again from page 0. */
    var currentPage = 0

    val tracker: LocationSearchTracker? = LocationSearchTracker()
    val searchDataProvider = LocationSearchDataProvider()

    /** How many places the last answer matched. */
    var resultCount = 0

    /** The section the user searches in: the matches of a query, else the saved addresses. */
    fun getCurrentSection(): String = if (query.isEmpty()) SECTION_SAVED else SECTION_RESULTS

    /** Which page of the current section is shown. */
    fun getCurrentSectionInstance(): String = currentPage.toString()

    companion object {
        const val SECTION_SAVED = "saved_addresses"
        const val SECTION_RESULTS = "search_results"
    }

    fun search(text: String) {
        query = text.trim()
        currentPage = 0
        repository.fetchSearchResults(query)
    }

    /**
     * Asks again for the last query, e.g. after a failure or once an address was saved.
     */
    fun refreshResults() {
        repository.fetchSearchResults(query)
    }
}
