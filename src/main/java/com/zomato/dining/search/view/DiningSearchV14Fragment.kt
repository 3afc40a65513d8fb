package com.zomato.dining.search.view

import androidx.fragment.app.Fragment
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The dining search page: its search bar opens the search screen.
 */
class DiningSearchV14Fragment : Fragment() {
    var searchBarData: SearchBarData? = null

    private var pendingSearchAction: ActionItemData? = null

    /** Opens the search for [action] once the page is shown (the search bar's tap while the page still loads). */
    fun openSearchWhenShown(action: ActionItemData?) {
        pendingSearchAction = action
        val root = view ?: return
        root.post(DeferredRunnable(this, 5))
    }

    fun runPendingAction() {
        val action = pendingSearchAction ?: return
        pendingSearchAction = null
        openSearch(action, null, null, true)
    }

    fun getSearchViewModel(): DiningSearchViewModel = ViewModelProvider(this)[DiningSearchViewModel::class.java]

    /**
     * Opens the search screen for [text], or for the query of [action] when it has one; with no
     * text it opens on the suggestions.
     */
    fun openSearch(action: ActionItemData?, trackingDataList: List<BaseTrackingData>?, text: String?, enableAutoComplete: Boolean) {
        val context = context ?: return
        val query = (action?.actionData as? OpenSearchClickActionData)?.query ?: text
        startActivity(SearchV14Activity.newIntent(context, query))
    }
}
