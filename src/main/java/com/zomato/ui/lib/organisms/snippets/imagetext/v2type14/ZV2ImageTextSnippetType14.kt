/*
 * Binds a text snippet whose data carries a tag and a button as well as a title; setData stores it
 * in data, renders only the title and attaches an ImageTextClickListener. The Listener callback
 * takes an ActionItemData rather than the snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

data class V2ImageTextSnippetDataType14(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("tag_data") val tagData: TagData? = null,
    @SerializedName("button") val button: ButtonData? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with the tag's click action, or the button's.
 */
class ZV2ImageTextSnippetType14(context: Context) : ZTextView(context) {

    interface Listener {
        fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType14? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType14?) {
        this.data = data
        UiUtils.setTextData(this, data?.title)
        // Installed on every bind, replacing the earlier one; it is handed this view, whose data
        // is already updated.
        setOnClickListener(ImageTextClickListener(this, 3))
    }
}
