package com.zomato.gamification.trivia.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.models.TriviaQuizQuestionCountResponseData
import com.zomato.lifecycle.LiveDataUtils

/**
 * Progress through the quiz questions.
 */
class TriviaQuizViewModel : ViewModel() {

    val currentQuestionIndex = MutableLiveData(0)
    val isQuizOver = MutableLiveData(false)

    /** The answers given, by question id; each is marked right or wrong when the server counts it. */
    val answers = HashMap<String, Answer>()
    val questionCountResourceLD = MutableLiveData<Resource<TriviaQuizQuestionCountResponseData>>()
    val questionCountLD: LiveData<Any?> = LiveDataUtils.map(questionCountResourceLD, DispatchingCallback(this, 18))

    class Answer(val optionId: String?, var isCorrect: Boolean? = null)

    fun onQuizReset() {
        currentQuestionIndex.value = 0
        isQuizOver.value = false
    }
}
