package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A trivia results page: its snippets in order.
 */
class TriviaResultsData(
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null
) : TriviaBaseResponseModel()
