/*
 * Shows a video restaurant card's title and a mute toggle, with the same sound link as the type 14
 * video card. soundState's setter writes VideoPreferences.isSoundEnabled and the button's selected
 * state, and setData reads the shared value back. A change made on either kind of card is
 * therefore picked up by the other kind the next time it is bound. Mute taps go to a
 * SnippetClickListener given the card and the code 18.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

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
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

data class ZV2ResCardVideoData3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("video") val videoData: NetworkVideoData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") val secondaryClickAction: List<ActionItemData>? = null,
) : BaseTrackingData()

/**
 * A restaurant card with a video; its mute button turns the video's sound on or off for every card.
 */
class ZV2ResCardType3(context: Context) : LinearLayout(context) {

    interface MuteInteraction {
        fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, soundState: Boolean)
    }

    var interaction: Any? = null
    var currentData: ZV2ResCardVideoData3? = null
        private set

    val titleView = ZTextView(context)
    val muteButton = ZTextView(context)

    /** Whether this card plays sound; the mute button shows it as its selected state. */
    var soundState: Boolean = false
        set(value) {
            field = value
            // Written on every assignment, including the one in setData, which writes back the
            // value it just read.
            VideoPreferences.isSoundEnabled = value
            muteButton.isSelected = value
        }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(muteButton)
        muteButton.setOnClickListener(SnippetClickListener(this, 18))
    }

    fun setData(data: ZV2ResCardVideoData3?) {
        currentData = data
        UiUtils.setTextData(titleView, data?.title)
        // Binding must go through the setter, not the field, so that this card's button reflects
        // the shared state.
        soundState = VideoPreferences.isSoundEnabled
    }
}
