package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * The call-to-action button that stays on screen over a video.
 */
class ZStickyCtaData(
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable {
    /** The text over the button, ready to show. */
    @Transient var title: ZTextData? = null
    @Transient var subtitle: ZTextData? = null

    constructor(title: ZTextData?, subtitle: ZTextData?, button: ButtonData?) : this(button) {
        this.title = title
        this.subtitle = subtitle
    }
}
