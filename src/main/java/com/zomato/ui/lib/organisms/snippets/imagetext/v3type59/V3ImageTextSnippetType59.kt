/*
 * Shows a vertical card with a title above a bottom button, bound from a Gson-mapped data class
 * extending BaseTrackingData. setData records the data, which only this class can assign, and
 * fills the title and button views from it. The bottom button's listener is created once in init
 * with this view and the type-59 click constant, so it stays the same across any number of setData
 * calls.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

/**
 * bottomButton is read from the JSON key bottom_button; both fields are null when their keys are
 * missing.
 */
data class V3ImageTextSnippetDataType59(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
) : BaseTrackingData()

/**
 * A card with a bottom button; a tap on it hands the card's data to [interaction].
 */
class V3ImageTextSnippetType59(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?)
    }

    var interaction: Interaction? = null
    var data: V3ImageTextSnippetDataType59? = null
        private set

    val titleView = ZTextView(context)
    val bottomButtonView = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(bottomButtonView)
        bottomButtonView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_TYPE_59_SNIPPET_CLICKED))
    }

    fun setData(data: V3ImageTextSnippetDataType59?) {
        // A null argument is accepted; the safe calls then pass null to both view setters.
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        ZButton.setButtonData(bottomButtonView, data?.bottomButton)
    }
}
