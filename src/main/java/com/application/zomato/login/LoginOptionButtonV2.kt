package com.application.zomato.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One way to log in shown on the login screen: [type] is "facebook", "google" or "email".
 */
data class LoginOptionButtonV2(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("enabled")
    @Expose
    val enabled: Boolean? = null
) : Serializable
