package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * Result data of a generic form bottom sheet; with [apiData] its content is loaded from the API.
 */
class GenericFormBottomSheetData(
    @Expose @SerializedName("api_data") val apiData: ApiCallActionData? = null
) : Serializable
