/*
 * A Gson model of the image on a search bar's right side and the action its click runs. Both are
 * null when their key is absent.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class SearchBarRightContainerData(
    @Expose @SerializedName("right_image") val rightImage: ImageData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
