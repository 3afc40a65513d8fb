package com.library.zomato.ordering.foodRescue.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.library.zomato.ordering.home.PromoSnippetData

/**
 * Content of the food rescue sheet, carried as the action data of the food rescue floating view.
 */
data class FoodRescueBottomSheetData(
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("overlay_image") val overlayImage: ImageData? = null,
    @Expose @SerializedName("top_right_icon") val topRightIcon: IconData? = null,
    @Expose @SerializedName("items") val items: List<PromoSnippetData>? = null,
    @Expose @SerializedName("dismiss_actions") val dismissActions: List<ActionItemData>? = null
) : ActionData
