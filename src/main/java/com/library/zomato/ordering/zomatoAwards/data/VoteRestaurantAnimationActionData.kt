package com.library.zomato.ordering.zomatoAwards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The vote animation on the awards page: it plays for [duration] ms, then [animationFinishAction] runs. */
data class VoteRestaurantAnimationActionData(
    @Expose @SerializedName("duration") val duration: Long? = null,
    @Expose @SerializedName("animation_finish_action") val animationFinishAction: ActionItemData? = null
) : Serializable
