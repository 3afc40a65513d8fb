/*
 * Shows a title over a right button in a vertical layout, both filled from a
 * ZTextSnippetType6Data. setData stores the data, sets both texts and gives the button a fresh
 * ClickDispatcher built from this view. Nothing in this class calls [listener] itself.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher
import java.io.Serializable

data class ZTextSnippetType6Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null
) : BaseTrackingData() {

    /**
     * Nested and Serializable, so it can be serialized along with the outer data.
     */
    data class BottomContainer(
        @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null
    ) : Serializable
}

/**
 * A text with a button below it; a tap on the button is tracked and its action goes to [listener].
 */
class ZTextSnippetType6View(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onZTextSnippetType6ButtonClicked(action: ActionItemData)
    }

    var listener: Listener? = null
    var data: ZTextSnippetType6Data? = null
        private set

    private val titleView = ZTextView(context)
    /**
     * Public so hosts can reach the button; setData overwrites its text and its click listener on
     * each bind.
     */
    val rightButton = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(rightButton)
    }

    fun setData(data: ZTextSnippetType6Data?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        // Null when there is no bottom container or no button, which leaves the button with no
        // text.
        rightButton.text = data?.bottomContainer?.rightButtonData?.text
        rightButton.setOnClickListener(ClickDispatcher(this, 4))
    }
}
