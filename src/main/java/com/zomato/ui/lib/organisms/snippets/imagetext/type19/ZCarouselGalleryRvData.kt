package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The images of a carousel gallery, the action a tap runs and the index of the one shown.
 */
data class ZCarouselGalleryRvData(
    @Expose @SerializedName("images") val images: List<ImageData>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    var currentPosition: Int = 0,
) : Serializable
