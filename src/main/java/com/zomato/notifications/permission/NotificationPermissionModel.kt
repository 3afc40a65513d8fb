package com.zomato.notifications.permission

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's request to show the notification permission popup.
 */
data class NotificationPermissionModel(
    @SerializedName("popup_data")
    @Expose
    val popupData: NotificationPermissionPopupData? = null,
) : Serializable
