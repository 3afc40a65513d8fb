/*
 * Shows a bound title and routes taps on the view through a ClickDispatcher built from it; nothing
 * in this class calls [listener] itself.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

import android.content.Context
import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * Being a data class, its equality uses only title and clickAction, never state inherited from
 * BaseTrackingData.
 */
data class TextSnippetType13Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData()

/**
 * A text snippet; a tap hands its data to [listener].
 */
class TextSnippetType13(context: Context) : ZTextView(context) {

    interface Listener {
        fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)
    }

    var listener: Listener? = null
    var data: TextSnippetType13Data? = null
        private set

    fun setData(data: TextSnippetType13Data?) {
        // Stored before the click listener is set, so [data] already holds this bind when a tap
        // arrives.
        this.data = data
        UiUtils.setTextData(this, data?.title)
        setOnClickListener(ClickDispatcher(this, 0))
    }
}
