/*
 * Suggestions state for the search page. Each query goes straight to this model's own
 * SearchResultsRepoImpl, whose suggestionsLD is exposed unchanged. onSuggestionsChanged turns a
 * raw suggestions list into the list items the screen shows.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.searchv14.data.AutoSuggestResponse
import com.library.zomato.ordering.searchv14.source.SearchResultsRepoImpl
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class AutoSuggestViewModel : ViewModel() {

    /**
     * Owned per view model, so its cancelling and sequence counters cover only this screen's
     * requests.
     */
    private val repo = SearchResultsRepoImpl()

    /** What opened the search ("home", "menu" ...), sent with its tracking. */
    var triggerSource: String? = null

    val suggestionsLD: LiveData<Resource<AutoSuggestResponse>> = repo.suggestionsLD

    fun onQueryChanged(query: String) = repo.autoSuggest(query)

    /** The suggestions shown, as list items. */
    val suggestionItemsLD = MutableLiveData<List<UniversalRvData>>()

    companion object {
        @JvmStatic
        fun onSuggestionsChanged(viewModel: AutoSuggestViewModel, suggestions: List<*>?) {
            // Keeps only UniversalRvData entries and turns a null list into an empty one. It uses
            // setValue, so it must run on the main thread.
            viewModel.suggestionItemsLD.value = suggestions.orEmpty().filterIsInstance<UniversalRvData>()
        }
    }
}
