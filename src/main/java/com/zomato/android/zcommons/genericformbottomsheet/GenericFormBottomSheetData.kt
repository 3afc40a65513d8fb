package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Result data of a generic form bottom sheet; with [apiData] its content is loaded from the API.
 */
class GenericFormBottomSheetData(
    @Expose @SerializedName("api_data") val apiData: ApiCallActionData? = null,
    @Expose @SerializedName("items") var items: List<SnippetResponseData>? = null,
    @Expose @SerializedName("bottom_button") var bottomButton: ButtonData? = null
) : Serializable {
    /** The form as it was before a refresh replaced its items. */
    var parentData: GenericFormBottomSheetData? = null

    /** The input [inputFieldId] takes the focus. */
    data class ConsumeFocusConfig(@Expose @SerializedName("input_field_id") val inputFieldId: String? = null) : Serializable
}
