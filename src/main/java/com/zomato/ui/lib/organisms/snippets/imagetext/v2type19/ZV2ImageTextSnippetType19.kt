package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

data class V2ImageTextSnippetDataType19(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("image_data") val imageData: ImageData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * Shows its title; a tap goes to [listener] with the image's click action, or the snippet's.
 */
class ZV2ImageTextSnippetType19(context: Context) : ZTextView(context) {

    interface Listener {
        fun onZV2ImageTextSnippetType19ImageClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType19? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType19?) {
        this.data = data
        UiUtils.setTextData(this, data?.title)
        setOnClickListener(ImageTextClickListener(this, 4))
    }
}
