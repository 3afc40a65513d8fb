/*
 * Shows one title inside a frame and makes the whole frame clickable; it is bound from
 * PillSnippetDataType1 read by Gson. The click handler is a SnippetClickListener built once in
 * init with this view and the number 4. setData only replaces data and the title text, so
 * rebinding keeps the same handler.
 */
package com.zomato.ui.lib.organisms.snippets.pill

import android.content.Context
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

/**
 * clickAction is not read in this file. It stays reachable through the data that Listener takes.
 */
data class PillSnippetDataType1(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/** A pill with a title; a tap goes to [listener]. */
class PillSnippetType1(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onPillSnippetType1Clicked(data: PillSnippetDataType1?)
    }

    var listener: Listener? = null
    var data: PillSnippetDataType1? = null
        private set

    val titleView = ZTextView(context)

    init {
        addView(titleView)
        setOnClickListener(SnippetClickListener(this, 4))
    }

    /**
     * Stores the data before the title is set; a null data stores null.
     */
    fun setData(data: PillSnippetDataType1?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
    }
}
