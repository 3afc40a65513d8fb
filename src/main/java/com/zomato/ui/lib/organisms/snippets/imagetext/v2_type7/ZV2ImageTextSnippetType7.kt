/*
 * Binds a text-only snippet: ZV2ImageTextSnippetDataType7 is read by Gson from "title" and
 * "click_action", and setData stores it in itemData, renders the title with UiUtils and installs
 * an ImageTextClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils

data class ZV2ImageTextSnippetDataType7(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with its data.
 */
class ZV2ImageTextSnippetType7(context: Context) : ZTextView(context) {

    interface Listener {
        fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    }

    var listener: Listener? = null

    var itemData: ZV2ImageTextSnippetDataType7? = null
        private set

    fun setData(itemData: ZV2ImageTextSnippetDataType7?) {
        this.itemData = itemData
        UiUtils.setTextData(this, itemData?.title)
        // Reinstalled on each bind, replacing the earlier listener; it receives the view itself,
        // not the data, which is why itemData is assigned first.
        setOnClickListener(ImageTextClickListener(this, 0))
    }
}
