/*
 * Time-dependent section with a styled title, a description and a button. The button extends
 * SectionText, so it reuses the text, colour and font fields and adds a click action and a suffix
 * icon.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

/** A title, a Markdown description and a button shown during a video. */
class MediaSectionTitleDescriptionButtonModel : TimeDependantSectionData() {
    @Expose @SerializedName("title") var title: SectionText? = null
    @Expose @SerializedName("description") var description: TextData? = null
    @Expose @SerializedName("button") var button: SectionButton? = null

    /**
     * Open so that SectionButton can inherit its Gson-mapped text, colour and font fields.
     */
    open class SectionText : Serializable {
        @Expose @SerializedName("text") var text: String? = null
        @Expose @SerializedName("color") var color: ColorData? = null
        @Expose @SerializedName("font") var font: TextSizeData? = null
    }

    /**
     * Gson also reads inherited fields, so one JSON object fills the fields of both classes.
     */
    class SectionButton : SectionText() {
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
        @Expose @SerializedName("suffix_icon") var suffixIcon: IconData? = null
    }
}
