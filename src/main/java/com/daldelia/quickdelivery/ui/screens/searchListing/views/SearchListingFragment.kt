/*
 * Shows the last search's text, and the size of its products array, in one TextView. The fragment
 * acts as the Communicator of a SearchListingViewModel, which is built through
 * ViewCallbackDispatcher.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.daldelia.quickdelivery.ui.screens.searchListing.SearchListingViewModel
import com.google.android.exoplayer2.source.rtsp.k_2
import com.google.gson.JsonObject

/**
 * The store's search page: the searched text and how many products the server found for it.
 */
class SearchListingFragment : Fragment(), SearchListingViewModel.Communicator {

    val interactionProvider = CalvizoSnippetInteractionProvider(CalvizoInteractionSources.SEARCH)

    /**
     * A view model kept across configuration changes would otherwise still report to the fragment
     * that made it. Assigning communicator here points it at this instance instead.
     */
    private val searchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { ViewCallbackDispatcher(this@SearchListingFragment, KIND_VIEW_MODEL).get() as SearchListingViewModel }
        })[SearchListingViewModel::class.java].also { it.communicator = this }
    }

    private var resultsView: TextView? = null

    /**
     * The first call here is what builds the view model and attaches this fragment as its
     * communicator.
     */
    fun getViewModel(): SearchListingViewModel = searchViewModel

    /** Asks for a spoken search; the first phrase heard is searched. */
    @Suppress("UNCHECKED_CAST")
    val voiceSearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), k_2(this, 19) as ActivityResultCallback<ActivityResult>)

    /**
     * resultsView is set only here, so results that arrive before the view exists change nothing
     * on screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { resultsView = it }

    override fun onSearchResults(query: String, results: JsonObject?) {
        // count is null when results is null (the view model passes null on failure) or when it
        // has no products array; then only the text shows. Three products for "milk" show "milk:
        // 3".
        val count = results?.getAsJsonArray("products")?.size()
        resultsView?.text = if (count == null) query else "$query: $count"
    }

    companion object {
        /** ViewCallbackDispatcher's get() builds this page's view model for any kind other than 0. */
        private const val KIND_VIEW_MODEL = 2
    }
}
