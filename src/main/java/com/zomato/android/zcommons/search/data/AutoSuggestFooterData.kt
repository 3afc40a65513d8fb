/*
 * Wraps the footer shown under the suggestions, read from the JSON key footer_data.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * When footerData is null, AutoSuggestFooterView hides itself.
 */
class AutoSuggestFooterData(@Expose @SerializedName("footer_data") val footerData: FooterData? = null) : Serializable {

    /** The footer's text; a tap runs the button's action, else [clickAction]. */
    class FooterData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("button") val button: ButtonData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : Serializable
}
