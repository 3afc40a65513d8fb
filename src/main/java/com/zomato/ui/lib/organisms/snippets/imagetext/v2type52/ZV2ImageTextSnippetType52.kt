/*
 * Binds a text-only snippet: V2ImageTextSnippetDataType52 is read by Gson from "title" and
 * "click_action", and setData stores it, renders the title and attaches an ImageTextClickListener
 * given this view. Listener receives only the click action, not the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

data class V2ImageTextSnippetDataType52(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with its click action.
 */
class ZV2ImageTextSnippetType52(context: Context) : ZTextView(context) {

    interface Listener {
        fun onZV2ImageTextType52Click(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType52? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType52?) {
        this.data = data
        UiUtils.setTextData(this, data?.title)
        // Replaces any earlier listener on each call; data is assigned before it.
        setOnClickListener(ImageTextClickListener(this, 13))
    }
}
