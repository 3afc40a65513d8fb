/*
 * Binds a title into a ZTextView and stores the data. On each setData it sets an
 * ImageTextClickListener built with this view. The Listener receives the whole data, which may be
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

/**
 * BaseTrackingData is the supertype, so tracking fields come with the title and click action.
 */
data class V3ImageTextSnippetDataType26(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with its data, and is tracked.
 */
class V3ImageTextSnippetType26(context: Context) : ZTextView(context) {

    interface Listener {
        fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?)
    }

    var listener: Listener? = null

    var data: V3ImageTextSnippetDataType26? = null
        private set

    /**
     * The stored data and the click listener are replaced together, so a tap never mixes two
     * binds.
     */
    fun setData(data: V3ImageTextSnippetDataType26?) {
        this.data = data
        UiUtils.setTextData(this, data?.title)
        setOnClickListener(ImageTextClickListener(this, 25))
    }
}
