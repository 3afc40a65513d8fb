/*
 * Binds a title into a ZTextView and stores the data. On every setData it sets an
 * ImageTextClickListener built with this view. The Listener receives a nullable click action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

/**
 * Both fields default to null, so a payload with neither key still parses.
 */
data class V3ImageTextSnippetDataType13(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with its click action.
 */
class ZV3ImageTextSnippetType13(context: Context) : ZTextView(context) {

    interface Listener {
        fun onZV3ImageTextSnippetType13Click(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    var data: V3ImageTextSnippetDataType13? = null
        private set

    /**
     * The data is stored first, so a tap made after this call reads it; null data clears the
     * title.
     */
    fun setData(data: V3ImageTextSnippetDataType13?) {
        this.data = data
        UiUtils.setTextData(this, data?.title)
        setOnClickListener(ImageTextClickListener(this, 24))
    }
}
