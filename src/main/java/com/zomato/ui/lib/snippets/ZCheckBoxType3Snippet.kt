/*
 * Shows a checkbox labelled with the title and a ZButton below it, in a vertical layout. setData
 * stores the data and sets the label and checked state. It gives the button its data and a
 * SnippetClickListener built from this view and that button data. When there is no button data,
 * the button gets no listener.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener

/**
 * Gson model; each field is null when its JSON key is missing.
 */
data class ZCheckBoxType3Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_checked") val isChecked: Boolean? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
) : BaseTrackingData()

/** A checkbox with a button below; a tap on the button is tracked and its action goes to [interaction]. */
class ZCheckBoxType3Snippet(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onZCheckBoxType3BottomButtonClicked(action: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: ZCheckBoxType3Data? = null
        private set

    private val checkBox = CheckBox(context)
    private val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(checkBox)
        addView(bottomButton)
    }

    fun setData(data: ZCheckBoxType3Data?) {
        currentData = data
        checkBox.text = data?.title?.text
        // A null isChecked counts as unchecked.
        checkBox.isChecked = data?.isChecked == true
        bottomButton.setButtonData(data?.bottomButton)
        // Null clears any listener left by a previous setData, so a reused view keeps no stale
        // handler.
        bottomButton.setOnClickListener(data?.bottomButton?.let { SnippetClickListener(19, this, it) })
    }
}
