package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a blocker is shown: [type] picks the kind ("click_action", ...), [id] keys its shown state.
 */
data class BlockerConfigData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
) : Serializable
