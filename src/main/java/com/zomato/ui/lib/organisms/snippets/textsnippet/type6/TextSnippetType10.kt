/*
 * Shows a tappable title. The click listener is a SnippetClickListener given this view and the
 * bound data, and this class itself never calls [interaction].
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener
import java.io.Serializable

data class TextSnippetType10Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable

/** A tappable text; a tap hands its data to [interaction]. */
class TextSnippetType10(context: Context) : ZTextView(context) {

    interface Interaction {
        fun onTextSnippetType10Clicked(data: TextSnippetType10Data)
    }

    var interaction: Interaction? = null

    fun setData(data: TextSnippetType10Data?) {
        UiUtils.setTextData(this, data?.title)
        // With null data the listener is cleared, so a rebind with null leaves no handler from the
        // earlier data; the data is captured here, not stored in a field.
        setOnClickListener(data?.let { SnippetClickListener(12, this, it) })
    }
}
