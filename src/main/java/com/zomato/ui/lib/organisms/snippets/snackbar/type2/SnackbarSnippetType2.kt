/*
 * Frame with one title view. A click listener on the whole frame is fixed in init with this view.
 * setData only stores the data and shows its title, so the listener object stays the same across
 * binds.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type2

import android.content.Context
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

data class SnackbarSnippetDataType2(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/** A snackbar with a message; a tap goes to [listener] with its data. */
class SnackbarSnippetType2(context: Context) : FrameLayout(context) {

    interface Listener {
        /**
         * Receives the whole data object rather than just its click action, so both title and
         * action are available to the handler.
         */
        fun onSnackbarAction(data: SnackbarSnippetDataType2?)
    }

    var listener: Listener? = null
    /**
     * Written only by setData, so it matches the last bind, null included.
     */
    var data: SnackbarSnippetDataType2? = null
        private set

    val titleView = ZTextView(context)

    init {
        addView(titleView)
        setOnClickListener(SnippetClickListener(this, 24))
    }

    fun setData(data: SnackbarSnippetDataType2?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
    }
}
