/*
 * Binds a RecyclerView row around a ZTextView: bind stores V2ImageTextSnippetDataType48, renders
 * its title and attaches an ImageTextClickListener built from this holder, not from the view. The
 * bottom button is not drawn here, and Listener receives its click action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

data class V2ImageTextSnippetDataType48(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
) : BaseTrackingData()

/**
 * Holds a v2 type 48 snippet: shows its title; a tap goes to [listener] with its bottom button's click action.
 */
class V2ImageTextType48Holder(private val view: ZTextView) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onBottomButtonClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType48? = null
        private set

    fun bind(data: V2ImageTextSnippetDataType48?) {
        this.data = data
        UiUtils.setTextData(view, data?.title)
        // Set on every bind, replacing the listener of whatever item the holder showed before;
        // data is updated first.
        view.setOnClickListener(ImageTextClickListener(this, 12))
    }
}
