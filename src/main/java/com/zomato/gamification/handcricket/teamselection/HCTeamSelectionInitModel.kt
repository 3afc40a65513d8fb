package com.zomato.gamification.handcricket.teamselection

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * What the hand-cricket team selection page opens with: the selection image, the background
 * gradient, the team snippets and the text below them.
 */
data class HCTeamSelectionInitModel(
    @Expose @SerializedName("selection_image") val selectionImage: ImageData? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("items") val items: List<SnippetResponseData?>? = null,
    @Expose @SerializedName("bottom_text") val bottomText: TextData? = null,
    @Expose @SerializedName("toolbar") val toolbarData: TriviaToolbarData? = null
) : Serializable
