package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A side of the game screen: its image, the image it flips to, and the title above it. */
data class HCContainerData(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("secondary_image") val secondaryImage: ImageData? = null,
    @Expose @SerializedName("top_container") val topContainer: HCTopContainerData? = null
) : Serializable

data class HCTopContainerData(@Expose @SerializedName("title") val title: TextData? = null) : Serializable

/**
 * A hand cricket game as the game server opens it: the user's side, the six hands the opponent can
 * show, the balls of the innings and the title.
 */
data class HCGamePlayInitModel(
    @Expose @SerializedName("game_id") val gameId: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("left_container") val leftContainer: HCContainerData? = null,
    @Expose @SerializedName("hand_images") val handImages: List<ImageData>? = null,
    @Expose @SerializedName("balls") val balls: Int? = null
) : Serializable

/**
 * The game after a ball (or as it stands): the user's score (and its line on screen), the balls played, whether the innings is
 * over, and for a ball just played the two hands and its result ([leftRight]).
 */
data class HCGamePlayState(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("game") val game: HCGamePlayInitModel? = null,
    @Expose @SerializedName("user_score") val userScore: Int? = null,
    @Expose @SerializedName("score_text") val scoreText: String? = null,
    @Expose @SerializedName("balls_played") val ballsPlayed: Int? = null,
    @Expose @SerializedName("is_over") val isOver: Boolean? = null,
    @Expose @SerializedName("left_right") val leftRight: HCContainerData? = null
) : Serializable
