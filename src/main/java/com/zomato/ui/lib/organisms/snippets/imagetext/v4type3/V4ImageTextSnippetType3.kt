/*
 * Renders a title-only card bound from a Gson-mapped data class extending BaseTrackingData, with
 * the card itself taking clicks. The listener is attached once in init from this view and the
 * generic CLICK_TYPE_BUTTON constant rather than a type-numbered one. setData only updates the
 * stored data and the title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

/**
 * click_action is parsed but not drawn; both fields stay null when their keys are absent.
 */
data class V4ImageTextSnippetDataType3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * A card; a tap runs its click action through [interaction] and is tracked.
 */
class V4ImageTextSnippetType3(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun handleClickAction(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var data: V4ImageTextSnippetDataType3? = null
        private set

    val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_BUTTON))
    }

    fun setData(data: V4ImageTextSnippetDataType3?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
    }
}
