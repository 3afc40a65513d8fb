/*
 * Gson model of one side-menu row: an icon, a title and the action to run on tap. All are
 * nullable, and the row is Serializable so it can travel in a Bundle or an Intent.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SideBarItem(
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
