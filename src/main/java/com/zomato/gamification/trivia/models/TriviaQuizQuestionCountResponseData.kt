package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The server's count for an answered question: the question and whether the answer was right.
 */
class TriviaQuizQuestionCountResponseData(
    @Expose @SerializedName("question_id") val questionID: String? = null,
    @Expose @SerializedName("is_correct") val isCorrect: Boolean? = null
) : TriviaBaseResponseModel()
