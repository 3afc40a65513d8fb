package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A radio button of type 5: a title and a button of its own.
 */
data class ZRadioButton5Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
) : UniversalRvData, Serializable
