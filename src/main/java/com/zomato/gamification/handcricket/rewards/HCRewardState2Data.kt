package com.zomato.gamification.handcricket.rewards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The rewards page once the reward is opened: its animated image, whose tap runs its action. */
class HCRewardState2Data(@Expose @SerializedName("animated_image") val animatedImage: ImageData? = null) : Serializable
