package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

data class V2ImageTextSnippetDataType45(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData() {

    /** The snippet's top part, tracked on its own when tapped. */
    class TopContainer : BaseTrackingData()
}

/**
 * Holds a v2 type 45 snippet: shows its title; a tap goes to [listener] with its data.
 */
class V2ImageTextType45Holder(private val view: ZTextView) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType45? = null
        private set

    fun bind(data: V2ImageTextSnippetDataType45?) {
        this.data = data
        UiUtils.setTextData(view, data?.title)
        view.setOnClickListener(ImageTextClickListener(this, 11))
    }
}
