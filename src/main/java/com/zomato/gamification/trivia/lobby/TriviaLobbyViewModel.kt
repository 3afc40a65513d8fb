package com.zomato.gamification.trivia.lobby

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.TriviaSnippetCurator
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * The trivia lobby: its rows before results are out, and what it keeps for later (the config after results, how often
 * to poll, the count-down animation).
 */
class TriviaLobbyViewModel : ViewModel() {
    val resultConfigHolder = TriviaResultConfigHolder()
    val resultCurator = TriviaSnippetCurator()
    var postResultConfig: TriviaLobbyResponseModel.PostResultConfig? = null
    var pollingData: TriviaLobbyResponseModel.PollingData? = null
    var countDownAnimation: AnimationData? = null

    val lobbyResourceLD = MutableLiveData<Resource<TriviaLobbyResponseModel>>()

    val itemsLD: LiveData<Any?> = LiveDataUtils.map(lobbyResourceLD, DispatchingCallback(this, 17))
}
