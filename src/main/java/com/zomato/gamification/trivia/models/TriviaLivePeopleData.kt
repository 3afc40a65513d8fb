package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * How many people are playing the live trivia now.
 */
data class TriviaLivePeopleData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("count") val count: Int? = null
) : Serializable
