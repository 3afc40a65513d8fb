/*
 * Shows a title on a text view and routes taps on it through a ClickDispatcher built from this
 * view. Nothing here calls [listener] or reads clickAction; the dispatcher gets this view, from
 * which [data] can be read.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import android.content.Context
import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * Equality uses only title and clickAction, not inherited BaseTrackingData state.
 */
data class ZTextSnippetType5Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData()

/**
 * A text snippet; a tap hands its click action, when it has one, to [listener].
 */
class ZTextSnippetType5(context: Context) : ZTextView(context) {

    interface Listener {
        fun onTextSnippetType5Clicked(action: ActionItemData)
    }

    var listener: Listener? = null
    var data: ZTextSnippetType5Data? = null
        private set

    fun setData(data: ZTextSnippetType5Data?) {
        // Set before the click listener, so [data] matches the text when a tap arrives.
        this.data = data
        UiUtils.setTextData(this, data?.title)
        setOnClickListener(ClickDispatcher(this, 3))
    }
}
