/*
 * Binds a text-only snippet: V2ImageTextSnippetDataType13 is read by Gson from "title" and
 * "click_action", and setData keeps it in item, renders the title via UiUtils and attaches an
 * ImageTextClickListener built from this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

data class V2ImageTextSnippetDataType13(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with its item.
 */
class ZV2ImageTextSnippetType13(context: Context) : ZTextView(context) {

    interface Listener {
        fun onV2Type13ItemClicked(item: V2ImageTextSnippetDataType13?)
    }

    var listener: Listener? = null

    var item: V2ImageTextSnippetDataType13? = null
        private set

    fun setData(item: V2ImageTextSnippetDataType13?) {
        this.item = item
        UiUtils.setTextData(this, item?.title)
        // Replaced on each setData call, so a rebound view keeps only one listener; item is set
        // before it, so the view already holds the new data.
        setOnClickListener(ImageTextClickListener(this, 2))
    }
}
