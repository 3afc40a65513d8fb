package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.ui.lib.data.checkbox.CheckboxData
import com.zomato.ui.lib.data.checkbox.RadioSnippetData
import java.io.Serializable

/**
 * Data of the snippet stuck to the bottom of a sheet; it can carry the cart's location, and a checkbox or a
 * choice kept under [id].
 */
data class BottomStickySnippetData(
    @SerializedName("location_data")
    @Expose
    val locationData: CartLocationData? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("checkbox")
    @Expose
    val checkBoxData: CheckboxData? = null,
    @SerializedName("radio_snippet")
    @Expose
    val radioSnippetData: RadioSnippetData? = null,
) : Serializable
