package com.zomato.gamification.trivia.lobby

import androidx.lifecycle.MutableLiveData
import com.zomato.gamification.trivia.models.TriviaToolbarData

/**
 * The lobby's config before results are out, and the toolbar it shows.
 */
class TriviaResultConfigHolder {
    var preResultConfig: TriviaLobbyResponseModel.PreResultConfig? = null
    val toolbarLD = MutableLiveData<TriviaToolbarData?>()
}
