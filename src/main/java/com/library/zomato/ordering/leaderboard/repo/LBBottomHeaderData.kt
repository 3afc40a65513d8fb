package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/**
 * The user's own row under the leaderboard header.
 */
data class LBBottomHeaderData(
    @Expose @SerializedName("container2") val container2: LBTagContainerData? = null,
) : Serializable

/**
 * A part of the user's row that carries a tag in its top left corner.
 */
data class LBTagContainerData(
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagData? = null,
) : Serializable
