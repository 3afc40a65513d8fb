/*
 * Holds a checkbox's title, checked state, click action and disabled flag as Gson reads them. The
 * checked state is a private nullable field that is read through isChecked() and written through
 * setChecked().
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CheckBoxData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_checked") private var isChecked: Boolean? = null,
    @Expose @SerializedName("click_action") val clickActionData: ActionItemData? = null,
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null,
) : Serializable {
    /**
     * A missing or null "is_checked" counts as unchecked.
     */
    fun isChecked(): Boolean = isChecked == true

    fun setChecked(checked: Boolean) {
        isChecked = checked
    }
}
