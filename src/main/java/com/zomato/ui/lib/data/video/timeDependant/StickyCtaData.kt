package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A call to action that stays over the video while its section lasts. */
class StickyCtaData : TimeDependantSectionData() {
    @Expose @SerializedName("title") var title: TextData? = null
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null
    @Expose @SerializedName("data") var data: Data? = null

    class Data(@Expose @SerializedName("button") val button: ButtonData? = null) : Serializable
}
