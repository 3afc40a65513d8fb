/*
 * Binds a title into a ZTextView and stores the data. On every setData it sets an
 * ImageTextClickListener built with this view. The data can carry a right container whose button
 * holds a click action, and the Listener takes only that action, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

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

/**
 * The right container and its button are both nullable, so the action handed to the listener can
 * be null at either level.
 */
data class V3ImageTextSnippetDataType10(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("right_container_data") val rightContainerData: V3ImageTextSnippetType10RightContainer? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with its right button's click action.
 */
class ZV3ImageTextSnippetType10(context: Context) : ZTextView(context) {

    /**
     * Only a click action is passed, not the data.
     */
    interface Listener {
        fun onZV3ImageTextSnippetType10Clicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    var data: V3ImageTextSnippetDataType10? = null
        private set

    fun setData(data: V3ImageTextSnippetDataType10?) {
        this.data = data
        UiUtils.setTextData(this, data?.title)
        // Each bind replaces the listener, which is built with this view and not the data.
        setOnClickListener(ImageTextClickListener(this, 23))
    }
}

/**
 * This is Serializable, while the outer data class declares only BaseTrackingData.
 */
data class V3ImageTextSnippetType10RightContainer(
    @SerializedName("button") val button: ButtonData? = null,
) : Serializable
