package com.zomato.notifications.permission

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Texts of the notification permission popup, as the server sends them.
 */
data class NotificationPermissionPopupData(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,
    @SerializedName("positive_button_text")
    @Expose
    val positiveButtonText: String? = null,
    @SerializedName("negative_button_text")
    @Expose
    val negativeButtonText: String? = null,
) : Serializable
