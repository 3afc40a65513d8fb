package com.application.zomato.user.cover.model.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A cover photo the user can pick: its id, image url and whether it is the one set (1) or not (0).
 */
class ImageSelectionData(
    @SerializedName("id") val photoId: String,
    @SerializedName("url") val imageUrl: String,
    @SerializedName("is_set") var isSet: Int,
) : UniversalRvData
