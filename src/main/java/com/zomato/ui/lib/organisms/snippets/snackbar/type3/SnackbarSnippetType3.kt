/*
 * Horizontal row of a title view and a ZButton, bound from SnackbarSnippetDataType3. setData
 * stores the data, then sets the title and the button from it. The button's look follows each
 * bind, while its click listener, set once in init with this view, stays the same object.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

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

data class SnackbarSnippetDataType3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : BaseTrackingData()

/** A snackbar with a message and a button; a tap on the button goes to [listener]. */
class SnackbarSnippetType3(context: Context) : LinearLayout(context) {

    interface Listener {
        /**
         * Gets the click action and the full data together in one call.
         */
        fun onSnackbarButtonClicked(clickAction: ActionItemData?, data: SnackbarSnippetDataType3?)
    }

    var listener: Listener? = null
    var data: SnackbarSnippetDataType3? = null
        private set

    val titleView = ZTextView(context)
    val button = ZButton(context)

    init {
        addView(titleView)
        addView(button)
        // Attached to the button alone; neither the title nor the row itself gets a click listener
        // here.
        button.setOnClickListener(SnippetClickListener(this, 25))
    }

    fun setData(data: SnackbarSnippetDataType3?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        ZButton.setButtonData(button, data?.button)
    }
}
