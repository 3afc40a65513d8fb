package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One state of a hand cricket game: both scores and the ball being played.
 */
data class HCGameState(
    @SerializedName("user_score")
    @Expose
    val userScore: String? = null,
    @SerializedName("opponent_score")
    @Expose
    val opponentScore: String? = null,
    @SerializedName("ball")
    @Expose
    val ball: Int? = null,
) : Serializable
