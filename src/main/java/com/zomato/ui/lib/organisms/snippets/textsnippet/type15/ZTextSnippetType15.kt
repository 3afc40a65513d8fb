/*
 * Shows a title, a tooltip text and a tooltip button, all filled from one ZTextSnippetType15Data.
 * setData stores the data, fills the three texts and hands the button's taps to a ClickDispatcher
 * built from this view. Nothing in this class calls [listener] itself. With no tooltip data, the
 * button text is set to null and shows nothing, yet the dispatcher is still attached.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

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

data class ZTextSnippetType15Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_tooltip") val bottomToolTipData: BottomToolTipData? = null,
    /** Which loader the host shows while the tooltip button's action runs. */
    @Expose @SerializedName("loader_source_id") val loaderSourceId: String? = null
) : BaseTrackingData() {

    /**
     * Nested and Serializable, so it can be serialized along with the outer data.
     */
    data class BottomToolTipData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null
    ) : Serializable
}

/**
 * A text with a tooltip below it; the tooltip's button hands its action to [listener].
 */
class ZTextSnippetType15(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onTextSnippetType15TooltipButtonClicked(action: ActionItemData?, loaderSourceId: String?)
    }

    var listener: Listener? = null
    /**
     * Only setData writes it; callers read the last bound data.
     */
    var data: ZTextSnippetType15Data? = null
        private set

    private val titleView = ZTextView(context)
    private val tooltipView = ZTextView(context)
    /**
     * Public so a host can reach the button; its text comes only from setData.
     */
    val tooltipButton = ZTextView(context)

    init {
        // Vertical, so the three children below stack in the order they are added.
        orientation = VERTICAL
        addView(titleView)
        addView(tooltipView)
        addView(tooltipButton)
    }

    fun setData(data: ZTextSnippetType15Data?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(tooltipView, data?.bottomToolTipData?.title)
        tooltipButton.text = data?.bottomToolTipData?.rightButtonData?.text
        tooltipButton.setOnClickListener(ClickDispatcher(this, 1))
    }
}
