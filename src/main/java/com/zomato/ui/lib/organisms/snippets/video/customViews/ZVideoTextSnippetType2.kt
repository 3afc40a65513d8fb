/*
 * Shows a title above a text view used as a button, in a vertical layout, and keeps the data it
 * was last given. setData stores the data, fills the title through UiUtils and the button text,
 * and installs a click handler. The data and listener are public so code holding this view can
 * read them.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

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

data class ZVideoTextSnippetType2Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("clever_tap_tracking_data") val cleverTapTrackingDataList: List<BaseTrackingData>? = null
) : BaseTrackingData()

/**
 * A text with a button under a video; a tap on the button reports the tracking lists and then the button's action
 * to [listener].
 */
class ZVideoTextSnippetType2(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onTrackingDataReceived(trackingDataList: List<BaseTrackingData>?, cleverTapTrackingDataList: List<BaseTrackingData>?)
        fun onButtonClicked(action: ActionItemData?)
    }

    var listener: Listener? = null
    var data: ZVideoTextSnippetType2Data? = null
        private set

    private val titleView = ZTextView(context)
    /**
     * Public so code outside can reach the button view.
     */
    val button = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(button)
    }

    fun setData(data: ZVideoTextSnippetType2Data?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        button.text = data?.button?.text
        // A new ClickDispatcher, built from this view, replaces the previous handler on every
        // call, even for null data.
        button.setOnClickListener(ClickDispatcher(this, 10))
    }
}
