package com.zomato.gamification.handcricket.room

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A hand cricket room page: toolbar, header, the image at the bottom, the background and the action run when it loads.
 */
class HCRoomResponse(
    @Expose @SerializedName("toolbar") val toolbarData: TriviaToolbarData? = null,
    @Expose @SerializedName("header") val headerData: TextData? = null,
    @Expose @SerializedName("bottom_image") val bottomImage: ImageData? = null,
    @Expose @SerializedName("page_load_action") val pageLoadAction: ActionItemData? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null
) : Serializable
