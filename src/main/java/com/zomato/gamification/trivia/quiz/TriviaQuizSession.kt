package com.zomato.gamification.trivia.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData
import com.zomato.lifecycle.Transformations

/**
 * A trivia quiz being played: its config, and how far the server's clock is from the game's start.
 */
class TriviaQuizSession(val quizConfig: QuizConfig?) {
    class QuizConfig(val gameStartTime: Long?)

    var serverTimeOffset: Long? = null
    val serverStatusLD = MutableLiveData<Resource<TriviaServerStatusResponseData>>()

    /** The offset each server status gives; null when unknown. */
    val serverTimeOffsetLD: LiveData<Any?> = Transformations.map(serverStatusLD, CallbackDispatcher(this, 22))
}
