/*
 * Gson model for the bottom bar's trailing image and the action tied to it. Both are nullable, so
 * a missing key leaves that field null.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

data class BottomBarData(
    @SerializedName("trailing_image")
    @Expose
    val trailingImage: ImageData? = null,
    @SerializedName("trailing_image_click_action")
    @Expose
    val bottomBarTrailingImageClickAction: ActionItemData? = null
)
