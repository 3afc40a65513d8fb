package com.daldelia.quickdelivery.ui.screens.searchListing

import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The store's search: each searched text is sent through [repository] and its results handed to
 * [communicator], the page that shows it now; the result snippets' taps go to [interactionProvider].
 */
class SearchListingViewModel(
    private val repository: SearchListingRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
    var communicator: Communicator,
) : ViewModel() {

    interface Communicator {
        fun onSearchResults(query: String, results: JsonObject?)
    }

    var searchedText: String? = null
        private set
    var searchType: SearchType? = null
        private set
    private var call: Call<JsonObject>? = null

    /** Searches [text], entered as [type]. */
    fun setSearchedText(text: String, type: SearchType) {
        searchType = type
        search(text)
    }

    fun search(query: String) {
        searchedText = query
        call?.cancel()
        call = repository.search(query).also {
            it.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (!call.isCanceled) communicator.onSearchResults(query, response.body())
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    if (!call.isCanceled) communicator.onSearchResults(query, null)
                }
            })
        }
    }
}
