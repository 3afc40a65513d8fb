/*
 * Vertical layout of a title over a ZButton, bound from TextButtonSnippetDataType6, whose button
 * sits one level down inside bottomContainer. Only the button gets a click listener, set once in
 * init with this view. setData stores the data, sets the title, and sets the button from
 * bottomContainer's left button.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener
import java.io.Serializable

/**
 * Exists because the JSON nests the button under bottom_container; only left_button is mapped.
 */
data class TextButtonType6BottomContainer(
    @Expose @SerializedName("left_button") val leftButtonData: ButtonData? = null,
) : Serializable

data class TextButtonSnippetDataType6(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: TextButtonType6BottomContainer? = null,
) : BaseTrackingData()

/** A title over a left-aligned button; a tap on the button is tracked and goes to [listener]. */
class TextButtonSnippetType6(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onZTextButtonSnippetType6LeftButtonClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    /**
     * Written only by setData.
     */
    var data: TextButtonSnippetDataType6? = null
        private set

    val titleView = ZTextView(context)
    val leftButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(leftButton)
        leftButton.setOnClickListener(SnippetClickListener(this, 27))
    }

    fun setData(data: TextButtonSnippetDataType6?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        // A missing bottomContainer and a missing left button both pass null to setButtonData, so
        // the two cases look the same from here.
        ZButton.setButtonData(leftButton, data?.bottomContainer?.leftButtonData)
    }
}
