/*
 * Quiz video settings read by Gson: the video url and an optional low-internet config, each null
 * when its key is absent.
 */
package com.zomato.gamification.trivia.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TriviaVideoConfig(
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName("low_internet_config")
    @Expose
    val lowInternetConfig: TriviaLowInternetConfig? = null,
) : Serializable
