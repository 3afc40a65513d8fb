/*
 * Binds a text snippet whose data nests a bottom container holding one button: setData stores
 * V2ImageTextSnippetDataType40, renders only the title and attaches an ImageTextClickListener.
 * Listener is declared to receive both a click action and the button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener
import java.io.Serializable

data class V2ImageTextSnippetDataType40(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("bottom_container") val bottomContainer: V2ImageTextSnippetType40BottomContainer? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with its first bottom button.
 */
class ZV2ImageTextSnippetType40(context: Context) : ZTextView(context) {

    interface Listener {
        fun onZV2ImageTextSnippetType40ButtonClicked(clickAction: ActionItemData?, button: ButtonData?)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType40? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType40?) {
        this.data = data
        UiUtils.setTextData(this, data?.title)
        // Replaces the listener from any earlier bind.
        setOnClickListener(ImageTextClickListener(this, 10))
    }
}

/**
 * Read by Gson from "bottom_container"; only "button1_data" is mapped, and it may be null.
 */
data class V2ImageTextSnippetType40BottomContainer(
    @SerializedName("button1_data") val button1Data: ButtonData? = null,
) : Serializable
