package com.zomato.gamification.trivia.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Progress through the quiz questions.
 */
class TriviaQuizViewModel : ViewModel() {

    val currentQuestionIndex = MutableLiveData(0)
    val isQuizOver = MutableLiveData(false)

    fun onQuizReset() {
        currentQuestionIndex.value = 0
        isQuizOver.value = false
    }
}
