/*
 * Gson model of an icon and the action tied to its click, read from "icon" and "click_action";
 * both default to null.
 */
package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ActionableIcon(
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("click_action") val action: ActionItemData? = null
) : Serializable
