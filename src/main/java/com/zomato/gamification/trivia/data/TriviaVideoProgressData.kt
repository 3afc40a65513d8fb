package com.zomato.gamification.trivia.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * State of the quiz video: its config, and whether the low-internet message is due.
 */
data class TriviaVideoProgressData(
    @SerializedName("video_config")
    @Expose
    val videoConfig: TriviaVideoConfig? = null,
    @SerializedName("should_show_low_internet_config")
    @Expose
    var shouldShowLowInternetConfig: Boolean = false,
) : Serializable
