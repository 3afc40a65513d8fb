/*
 * Binds a text snippet that carries a title and a button: setData stores
 * V2ImageTextSnippetDataType30 in data, renders only the title with UiUtils and attaches an
 * ImageTextClickListener. The button is not drawn here, and Listener receives an ActionItemData
 * rather than the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

data class V2ImageTextSnippetDataType30(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("button") val button: ButtonData? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with its button's click action.
 */
class ZV2ImageTextSnippetType30(context: Context) : ZTextView(context) {

    interface Listener {
        fun onV2ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType30? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType30?) {
        this.data = data
        UiUtils.setTextData(this, data?.title)
        // Reinstalled on each bind, replacing the earlier listener, after data has been updated.
        setOnClickListener(ImageTextClickListener(this, 6))
    }
}
