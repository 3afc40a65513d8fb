package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * An input of a generic form: its id, the text in it and whether that text is valid.
 */
data class FormFieldDataType2(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("is_valid") var isValid: Boolean? = null,
    @Expose @SerializedName("input_fields") val inputFields: List<InputField>? = null,
) : UniversalRvData, Serializable {
    /** One of the row's inputs, by [id]. */
    data class InputField(@Expose @SerializedName("id") val id: String? = null) : Serializable
}
