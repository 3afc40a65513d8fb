/*
 * Holds the preferences reply as Gson reads it. Every field is nullable with a null default, so a
 * missing key leaves that field null, and the whole tree is Serializable.
 */
package com.library.zomato.ordering.preferences.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The user's food preferences and whether the preference sheet should be offered.
 */
data class UserPreferencesResponse(
    @Expose @SerializedName("should_show_sheet") val shouldShowSheet: Boolean? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("preferences") val preferences: List<Preference>? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable {

    /**
     * One choice in the sheet. The view model drops any entry with a null id from the rows it
     * builds, and it treats a null isSelected as unticked.
     */
    data class Preference(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("is_selected") val isSelected: Boolean? = null
    ) : Serializable
}
