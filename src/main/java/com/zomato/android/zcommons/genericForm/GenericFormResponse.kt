package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * A form page as the server sends it: its bottom (submit) button.
 */
data class GenericFormResponse(@Expose @SerializedName("response") val response: FormPageData? = null) : Serializable {

    data class FormPageData(@Expose @SerializedName("bottom_button") val bottomButton: BottomButton? = null) : Serializable

    data class BottomButton(@Expose @SerializedName("button") val buttonData: ButtonData? = null) : Serializable
}
