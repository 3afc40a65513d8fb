package com.daldelia.quickdelivery.ui.screens.gifting.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The gift's message and who it is from. */
data class MessagaData(
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("sender_name") val senderName: String? = null
) : Serializable
