/*
 * Binds a title into a ZTextView, keeps the data readable through a private-set property, and
 * attaches an ImageTextClickListener on each setData. The listener receives this view, so it can
 * read data and listener at tap time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type63

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

/**
 * BaseTrackingData is the supertype, which gives this data the shared tracking fields alongside
 * title and click action.
 */
data class V2ImageTextSnippetDataType63(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with its data, and is tracked.
 */
class V2ImageTextSnippetType63(context: Context) : ZTextView(context) {

    interface Listener {
        fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetDataType63?)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType63? = null
        private set

    /**
     * The data is stored before the click listener is set, so a tap always reads the most recent
     * bind. Null data clears the text through UiUtils.
     */
    fun setData(data: V2ImageTextSnippetDataType63?) {
        this.data = data
        UiUtils.setTextData(this, data?.title)
        setOnClickListener(ImageTextClickListener(this, 16))
    }
}
