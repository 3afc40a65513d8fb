/*
 * Gson model for a tag on the restaurant page V2. It is Serializable so it can be passed around,
 * and it takes part in UI tracking.
 */
package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackableData
import java.io.Serializable

/**
 * A tag on the restaurant page; a tap runs its action.
 */
class CustomTagData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : TrackableData, Serializable {
    /**
     * Returning false leaves click tracking on for taps on this tag.
     */
    override fun disableClickTracking(): Boolean = false
}
