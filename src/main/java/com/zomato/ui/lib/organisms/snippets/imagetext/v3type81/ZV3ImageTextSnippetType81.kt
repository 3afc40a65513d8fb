/*
 * Renders a title above a button from a Gson-mapped data class extending BaseTrackingData. setData
 * stores the data and forwards the title and right_button to the views. The button's listener is
 * attached once in init from this view and the type-81 click constant. Because the layout is
 * vertical, the button is placed below the title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

/**
 * rightButton maps from right_button; each field is null when its key is missing.
 */
data class ZV3ImageTextSnippetDataType81(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
) : BaseTrackingData()

/**
 * A card with a button at its right; a tap on it runs the button's action.
 */
class ZV3ImageTextSnippetType81(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType81ButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var data: ZV3ImageTextSnippetDataType81? = null
        private set

    val titleView = ZTextView(context)
    val rightButtonView = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(rightButtonView)
        rightButtonView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_TYPE_81_SNIPPET_CLICKED))
    }

    fun setData(data: ZV3ImageTextSnippetDataType81?) {
        this.data = data
        // Null data passes null to both setters.
        UiUtils.setTextData(titleView, data?.title)
        ZButton.setButtonData(rightButtonView, data?.rightButton)
    }
}
