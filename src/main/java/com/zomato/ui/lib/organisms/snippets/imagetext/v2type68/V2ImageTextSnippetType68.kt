/*
 * Binds a title into a ZTextView, keeps the data under snippetData, and exposes the same object as
 * clickData. setData sets an ImageTextClickListener built with this view. Listener has one
 * callback for the bottom-right icon and another for the whole snippet, which takes non-null data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

data class V2ImageTextSnippetDataType68(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("bottom_right_icon") val bottomRightIcon: IconData? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with its bottom right icon, which is tracked.
 */
class V2ImageTextSnippetType68(context: Context) : ZTextView(context) {

    /**
     * The whole-snippet callback takes non-null data, so a caller must check snippetData before
     * calling it.
     */
    interface Listener {
        fun onV2Type68BottomRightIconClicked(icon: IconData?)
        fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetDataType68)
    }

    var listener: Listener? = null

    /**
     * This is the only backing state. clickData reads it through a getter, so the two never
     * differ.
     */
    var snippetData: V2ImageTextSnippetDataType68? = null
        private set

    /** What a tap on the whole snippet tracks. */
    val clickData: V2ImageTextSnippetDataType68?
        get() = snippetData

    /**
     * The stored data, the text and the click listener are all replaced on each call. Null data
     * leaves snippetData null and the title cleared.
     */
    fun setData(snippetData: V2ImageTextSnippetDataType68?) {
        this.snippetData = snippetData
        UiUtils.setTextData(this, snippetData?.title)
        setOnClickListener(ImageTextClickListener(this, 18))
    }
}
