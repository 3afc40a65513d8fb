/*
 * Maps a video restaurant card's JSON into ZV2ResCardVideoData11 and shows its title. setData
 * binds only the title; the video, click action and secondary actions stay in currentData for
 * whatever handles taps. The whole card is clickable through a SnippetClickListener given the card
 * and the code 12.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.video.NetworkVideoData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

data class ZV2ResCardVideoData11(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("video") val videoData: NetworkVideoData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") val secondaryClickAction: List<ActionItemData>? = null,
) : BaseTrackingData()

/**
 * A restaurant card with a video; a tap goes to [interaction] with the card's secondary actions.
 */
class ZV2ResCardType11Video(context: Context) : LinearLayout(context) {

    /**
     * Its three parameters match the card data, its clickAction and its secondaryClickAction list.
     * Any of them may be null.
     */
    interface Interaction {
        fun onRestaurantClick(data: ZV2ResCardVideoData11?, clickAction: ActionItemData?, secondaryClickActions: List<ActionItemData>?)
    }

    var interaction: Interaction? = null
    /**
     * Only setData replaces it. It is null before the first bind or after binding null.
     */
    var currentData: ZV2ResCardVideoData11? = null
        private set

    val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        setOnClickListener(SnippetClickListener(this, 12))
    }

    fun setData(data: ZV2ResCardVideoData11?) {
        currentData = data
        UiUtils.setTextData(titleView, data?.title)
    }
}
