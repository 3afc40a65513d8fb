/*
 * Gson model of the trivia lobby answer, on top of the shared status and message base. Besides the
 * overlay and count-down animations and the bottom strip, it carries three nested Serializable
 * configs: the toolbar after results, the toolbar and result snippets before results, and polling
 * settings. Every field defaults to null, so an absent key comes through as null.
 */
package com.zomato.gamification.trivia.lobby

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.trivia.models.TriviaBaseResponseModel
import com.zomato.gamification.trivia.models.TriviaBottomSectionData
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The trivia lobby: the animation played over it, the count-down animation, the config used
 * before results are out, and the bottom section.
 */
class TriviaLobbyResponseModel(
    @Expose @SerializedName("overlay_animation") val overlayAnimationData: AnimationData? = null,
    @Expose @SerializedName("count_down_animation") val countDownAnimation: AnimationData? = null,
    @Expose @SerializedName("pre_result_config") val preResultConfig: PreResultConfig? = null,
    @Expose @SerializedName("bottom_section") val bottomSectionData: TriviaBottomSectionData? = null,
    @Expose @SerializedName("post_result_config") val postResultConfig: PostResultConfig? = null,
    @Expose @SerializedName("polling_data") val pollingData: PollingData? = null
) : TriviaBaseResponseModel() {

    /**
     * Only a toolbar; TriviaLobbyViewModel has a field that keeps this.
     */
    data class PostResultConfig(
        @Expose @SerializedName("toolbar") val triviaToolbarData: TriviaToolbarData? = null
    ) : Serializable

    /**
     * Both values are nullable; an absent interval or url arrives as null.
     */
    data class PollingData(
        @Expose @SerializedName("interval") val interval: Long? = null,
        @Expose @SerializedName("url") val url: String? = null
    ) : Serializable

    /**
     * TriviaUtils.applyResultConfig stores this in a TriviaResultConfigHolder and pushes its
     * toolbar to the holder's toolbarLD; result is a list of snippets that TriviaSnippetCurator
     * can turn into rows.
     */
    data class PreResultConfig(
        @Expose @SerializedName("toolbar") val triviaToolbarData: TriviaToolbarData? = null,
        @Expose @SerializedName("result") val result: List<SnippetResponseData>? = null
    ) : Serializable
}
