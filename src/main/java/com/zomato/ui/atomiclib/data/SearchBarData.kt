package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SearchBarData(
    @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
    @Expose @SerializedName("trailing_icon") val trailingIconData: IconData? = null,
    @Expose @SerializedName("right_container") val rightContainerData: SearchBarRightContainerData? = null
) : Serializable
