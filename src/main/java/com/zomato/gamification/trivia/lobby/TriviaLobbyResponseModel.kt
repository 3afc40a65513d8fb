package com.zomato.gamification.trivia.lobby

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.trivia.models.TriviaBaseResponseModel
import com.zomato.gamification.trivia.models.TriviaBottomSectionData
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/**
 * The trivia lobby: the animation played over it, the count-down animation, the config used
 * before results are out, and the bottom section.
 */
class TriviaLobbyResponseModel(
    @Expose @SerializedName("overlay_animation") val overlayAnimationData: AnimationData? = null,
    @Expose @SerializedName("count_down_animation") val countDownAnimation: AnimationData? = null,
    @Expose @SerializedName("pre_result_config") val preResultConfig: PreResultConfig? = null,
    @Expose @SerializedName("bottom_section") val bottomSectionData: TriviaBottomSectionData? = null
) : TriviaBaseResponseModel() {

    data class PreResultConfig(
        @Expose @SerializedName("toolbar") val triviaToolbarData: TriviaToolbarData? = null
    ) : Serializable
}
