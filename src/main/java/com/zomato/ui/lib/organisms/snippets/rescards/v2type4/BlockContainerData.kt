/*
 * Gson-mapped pair of a block's title and tap action; both default to null, so a block whose keys
 * are missing from the JSON yields nulls rather than an error.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackableData
import java.io.Serializable

/**
 * A block of a restaurant card; a tap runs its action.
 */
class BlockContainerData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : TrackableData, Serializable {
    /**
     * Always false, so clicks on this block are never opted out of tracking.
     */
    override fun disableClickTracking(): Boolean = false
}
