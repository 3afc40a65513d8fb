/*
 * Horizontal row of two text views, a title and the button text. The click listener sits on the
 * whole row, set once in init with this view, so a tap anywhere on the row goes to it, not just a
 * tap on the button text. setData stores the data and fills both texts.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

/**
 * setData does not read clickAction; it is kept only in the stored data.
 */
data class TextButtonSnippetDataType3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button_text") val buttonText: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/** A title with a text button; a tap goes to [listener] with the click action. */
class TextButtonSnippetType3(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onTextButtonType3Clicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    /**
     * Written only by setData, so it matches the texts shown after the last bind.
     */
    var data: TextButtonSnippetDataType3? = null
        private set

    val titleView = ZTextView(context)
    val buttonView = ZTextView(context)

    init {
        addView(titleView)
        addView(buttonView)
        setOnClickListener(SnippetClickListener(this, 26))
    }

    fun setData(data: TextButtonSnippetDataType3?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(buttonView, data?.buttonText)
    }
}
