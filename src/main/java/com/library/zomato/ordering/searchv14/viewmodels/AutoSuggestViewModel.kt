package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.searchv14.data.AutoSuggestResponse
import com.library.zomato.ordering.searchv14.source.SearchResultsRepoImpl
import com.zomato.commons.network.Resource

class AutoSuggestViewModel : ViewModel() {

    private val repo = SearchResultsRepoImpl()

    val suggestionsLD: LiveData<Resource<AutoSuggestResponse>> = repo.suggestionsLD

    fun onQueryChanged(query: String) = repo.autoSuggest(query)
}
