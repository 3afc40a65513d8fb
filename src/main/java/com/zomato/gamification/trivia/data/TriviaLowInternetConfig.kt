package com.zomato.gamification.trivia.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the quiz shows when the video stalls on a slow connection.
 */
data class TriviaLowInternetConfig(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,
) : Serializable
