package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A snippet the user can check; its state is kept under [id].
 */
open class CheckboxData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
) : UniversalRvData, Serializable

/** A checkbox row with an image and text, used as a selection button. */
class ImageTextCheckBox3Data(id: String? = null, isChecked: Boolean? = null) : CheckboxData(id, isChecked)

/** The tip choices of a cart. */
class TipRvData(@Expose @SerializedName("radio_snippet") val radioSnippetData: RadioSnippetData? = null) : UniversalRvData, Serializable
