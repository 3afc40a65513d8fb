/*
 * Shows a title in a ZTextView and keeps its data for tap handling. The data can also carry a
 * bottom container with an end button. setData stores the data, binds the title and sets an
 * ImageTextClickListener on the view. The Listener callback takes both a click action and the
 * whole data, so a caller can pick which action to act on.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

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
 * bottomContainer is nullable, and its end button is nullable too, so code reading
 * bottomContainer?.endButtonData must handle either level being missing.
 */
data class V2ImageTextSnippetDataType65(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @SerializedName("bottom_container") val bottomContainer: V2ImageTextSnippetType65BottomContainer? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with its end button's click action, or its own; the end button is tracked when it has its own tracking.
 */
class V2ImageTextSnippetType65(context: Context) : ZTextView(context) {

    /**
     * The click action is passed separately from data because it need not be data.clickAction.
     */
    interface Listener {
        fun onV2ImageTextSnippetType65ButtonClicked(clickAction: ActionItemData?, data: V2ImageTextSnippetDataType65?)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType65? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType65?) {
        this.data = data
        UiUtils.setTextData(this, data?.title)
        // Each bind replaces the click listener with one built on this view.
        setOnClickListener(ImageTextClickListener(this, 17))
    }
}

/**
 * This is Serializable, while the snippet data class above declares only BaseTrackingData.
 */
data class V2ImageTextSnippetType65BottomContainer(
    @SerializedName("end_button_data") val endButtonData: ButtonData? = null,
) : Serializable
