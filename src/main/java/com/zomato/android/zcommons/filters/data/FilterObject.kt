package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FilterObject : Serializable {

    /**
     * State of a filter pill; modalKey names the filter sheet the pill opens.
     */
    data class FilterButtonState(
        @SerializedName("modal_key")
        @Expose
        val modalKey: String? = null,
    ) : Serializable
}
