/*
 * Binds a title into a ZTextView and stores the data. onRootClicked passes data's click action to
 * the listener. setData also sets an ImageTextClickListener built with this view on every bind.
 * When listener or data is null, onRootClicked either does nothing or sends a null action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

data class V2ImageTextSnippetDataType72(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap anywhere on it goes to [listener] with its click action.
 */
class ZV2ImageTextSnippetType72(context: Context) : ZTextView(context) {

    interface Listener {
        fun onV2ImageTextSnippetType72Clicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType72? = null
        private set

    /**
     * The data is stored before the listener is attached, so onRootClicked reads the current bind.
     */
    fun setData(data: V2ImageTextSnippetDataType72?) {
        this.data = data
        UiUtils.setTextData(this, data?.title)
        setOnClickListener(ImageTextClickListener(this, 19))
    }

    /**
     * With no listener this does nothing. With a listener but null data or a null action, the
     * callback still runs, receiving null.
     */
    fun onRootClicked() {
        listener?.onV2ImageTextSnippetType72Clicked(data?.clickAction)
    }
}
