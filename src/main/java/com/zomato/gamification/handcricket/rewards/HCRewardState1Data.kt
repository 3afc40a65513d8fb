package com.zomato.gamification.handcricket.rewards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The rewards page before the reward is opened: its image, whose tap runs its action. */
class HCRewardState1Data(@Expose @SerializedName("image") val image: ImageData? = null) : Serializable
