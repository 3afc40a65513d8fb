package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The leaderboard's header: its title and a right button.
 */
data class LeaderBoardHeaderData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
) : Serializable
