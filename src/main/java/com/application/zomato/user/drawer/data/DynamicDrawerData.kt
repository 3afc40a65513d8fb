package com.application.zomato.user.drawer.data

import com.application.zomato.tabbed.data.SideBarItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Items of the side menu that the server decides, shown in the order given.
 */
data class DynamicDrawerData(
    @SerializedName("items")
    @Expose
    val items: List<SideBarItem>? = null
) : Serializable
