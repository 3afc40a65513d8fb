/*
 * Binds a title snippet with two click paths: setData stores V2ImageTextSnippetDataType10, renders
 * its title and puts an ImageTextClickListener on the whole view, while bindActionView gives a
 * separate view a ReviewFeedClickListener built from this snippet and its data. Listener declares
 * one callback for each path.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.view.View
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

data class V2ImageTextSnippetDataType10(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("right_action2") val rightAction2: ActionItemData? = null,
    @SerializedName("right_button") val rightButton: ButtonData? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with its data, whose second right action it runs.
 */
class ZV2ImageTextSnippetType10(context: Context) : ZTextView(context) {

    interface Listener {
        fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)
        fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10)
    }

    var listener: Listener? = null

    var itemData: V2ImageTextSnippetDataType10? = null
        private set

    fun setData(itemData: V2ImageTextSnippetDataType10?) {
        this.itemData = itemData
        UiUtils.setTextData(this, itemData?.title)
        // Set again on each bind, replacing the previous listener.
        setOnClickListener(ImageTextClickListener(this, 1))
    }

    /** A tap on [actionView] hands the snippet's data to [listener]. */
    fun bindActionView(actionView: View) {
        // The data is captured when this runs, so call it after setData; before any data is bound
        // the argument is null, which clears any click listener already on actionView.
        actionView.setOnClickListener(itemData?.let { ReviewFeedClickListener(20, this, it) })
    }
}
