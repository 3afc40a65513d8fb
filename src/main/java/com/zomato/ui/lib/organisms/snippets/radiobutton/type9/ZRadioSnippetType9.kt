/*
 * Shows a radio button and a title, bound from ZRadioSnippetDataType9 read by Gson. Only the radio
 * button has a click handler: a SnippetClickListener built once in init with this view and the
 * number 8. isSelected is a val, so after a tap the checked state and the data can differ until
 * setData runs again.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

data class ZRadioSnippetDataType9(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") val isSelected: Boolean? = null,
) : BaseTrackingData()

/** A radio option with a title; the radio button checks itself on a tap, which is tracked. */
class ZRadioSnippetType9(context: Context) : LinearLayout(context) {

    var data: ZRadioSnippetDataType9? = null
        private set

    val radioButton = RadioButton(context)
    val titleView = ZTextView(context)

    init {
        addView(radioButton)
        addView(titleView)
        radioButton.setOnClickListener(SnippetClickListener(this, 8))
    }

    fun setData(data: ZRadioSnippetDataType9?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        // A null flag counts as unchecked. This is the only place in the class where the checked
        // state is set from data.
        radioButton.isChecked = data?.isSelected == true
    }
}
