package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabFloatingViewData(
    @Expose @SerializedName("floating_view_data") val floatingViewData: Any? = null
) : Serializable
