package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import java.io.Serializable

/**
 * The user's own row under the leaderboard header.
 */
data class LBBottomHeaderData(
    @Expose @SerializedName("container2") val container2: LBTagContainerData? = null,
    @Expose @SerializedName("container3") val container3: LBCheckBoxContainerData? = null,
) : Serializable

/**
 * A part of the user's row that carries a tag in its top left corner.
 */
data class LBTagContainerData(
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagData? = null,
) : Serializable

/**
 * A part of the user's row with a checkbox whose action runs when it is tapped.
 */
data class LBCheckBoxContainerData(
    @Expose @SerializedName("checkbox") val checkBoxdata: CheckBoxData? = null,
) : Serializable
