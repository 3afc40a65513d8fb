/*
 * Radio group data read from JSON. Each item keeps its own selected flag and parent id, and the
 * group's choice is worked out from those flags rather than stored.
 */
package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A group of choices of which one at most is selected; its choice is kept under [id].
 */
class RadioSnippetData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("items") val items: List<Item>? = null,
    @Expose @SerializedName("should_hide_cross") val shouldHideCross: Boolean? = null,
) : Serializable {

    class Item(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("parent_id") var parentId: String? = null,
        @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
        @Expose @SerializedName("should_hide_cross") var shouldHideCross: Boolean? = null,
    ) : Serializable

    /**
     * Returns the first item whose flag is exactly true. A null or false flag counts as
     * unselected, and when several are true the earliest wins. The result is null when items is
     * null, empty or has no true flag.
     */
    val selectedItem: Item?
        get() = items?.firstOrNull { it.isSelected == true }
}
