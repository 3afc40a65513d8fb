/*
 * Builds a vertical card with one title view and sets a SnippetClickListener with the type 32
 * click code on the whole card once in init. setData only stores the data and fills the title.
 * Interaction offers two callbacks: a click that carries both the click action and the data, and a
 * stepper increase that carries the data alone.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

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

data class ZV3ImageTextSnippetDataType32(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * A dish card: a tap runs its click action, or adds one when it has none.
 */
class ZV3ImageTextSnippetType32(context: Context) : LinearLayout(context) {

    interface Interaction {
        /**
         * clickAction is a separate parameter even though data holds one too, so a caller can pass
         * an action other than data.clickAction.
         */
        fun onV3ImageTextSnippetType32Click(clickAction: ActionItemData?, data: ZV3ImageTextSnippetDataType32?)
        fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?)
    }

    var interaction: Interaction? = null
    var data: ZV3ImageTextSnippetDataType32? = null
        private set

    val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_SNIPPET_TYPE_32_CLICKED))
    }

    fun setData(data: ZV3ImageTextSnippetDataType32?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
    }
}
