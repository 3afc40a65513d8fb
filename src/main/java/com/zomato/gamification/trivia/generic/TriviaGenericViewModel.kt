/*
 * Holds the results resource of a generic trivia page; itemsLD is mapped from it, so posting a new
 * resource to resultsResourceLD is what updates the page's items.
 */
package com.zomato.gamification.trivia.generic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.TriviaSnippetCurator
import com.zomato.gamification.trivia.models.TriviaResultsData
import com.zomato.lifecycle.LiveDataUtils

/**
 * A generic trivia page: the rows of its results once they load.
 */
class TriviaGenericViewModel : ViewModel() {
    val snippetCurator = TriviaSnippetCurator()
    val resultsResourceLD = MutableLiveData<Resource<TriviaResultsData>>()

    /**
     * Typed Any?, so observers must cast what the mapping callback returns.
     */
    val itemsLD: LiveData<Any?> = LiveDataUtils.map(resultsResourceLD, DispatchingCallback(this, 16))
}
