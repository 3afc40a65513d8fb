/*
 * Renders a title-only card from a Gson-mapped data class extending BaseTrackingData, with the
 * card view itself taking clicks. The listener is attached once in init using this view and the
 * type-80 click constant. setData replaces only the stored data and the title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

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
 * clickAction is parsed from click_action, but setData draws only the title.
 */
data class ZV3ImageTextSnippetDataType80(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * A card; a tap goes to [interaction] with its data.
 */
class ZV3ImageTextSnippetType80(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?)
    }

    var interaction: Interaction? = null
    var data: ZV3ImageTextSnippetDataType80? = null
        private set

    val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_TYPE_80_SNIPPET_CLICKED))
    }

    fun setData(data: ZV3ImageTextSnippetDataType80?) {
        // data can be assigned only here, so it always matches the last bind, null included.
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
    }
}
