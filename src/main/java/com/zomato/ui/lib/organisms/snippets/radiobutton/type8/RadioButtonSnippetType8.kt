/*
 * Shows a radio button beside a title, bound from RadioButtonSnippetDataType8 read by Gson. A tap
 * on the radio button marks the bound data selected, checks the button and tells interaction. A
 * tap elsewhere on the row goes through a SnippetClickListener built once in init with this view
 * and the number 7. setData only copies isSelected and shouldShowRadioButton onto the views.
 * Unchecking other rows is left to whoever holds their data.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

data class RadioButtonSnippetDataType8(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("should_show_radio_button") val shouldShowRadioButton: Boolean? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
) : BaseTrackingData()

/**
 * A selectable row: a tap anywhere on it selects its radio button, unless the data hides it.
 */
class RadioButtonSnippetType8(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onRadioButtonSnippetType8Selected(data: RadioButtonSnippetDataType8?)
    }

    var interaction: Interaction? = null
    var data: RadioButtonSnippetDataType8? = null
        private set

    /**
     * Private, so code outside the class reaches it only through clickView.
     */
    private val radioButton = RadioButton(context)
    val titleView = ZTextView(context)

    /** The view whose click selects the row. */
    val clickView: View? get() = radioButton

    init {
        addView(radioButton)
        addView(titleView)
        radioButton.setOnClickListener {
            // Changes the bound data object itself, so a later setData with the same object keeps
            // the button checked. Nothing in this class sets the flag back to false.
            data?.isSelected = true
            radioButton.isChecked = true
            // Runs even when data is null, and again on a row that was already selected.
            interaction?.onRadioButtonSnippetType8Selected(data)
        }
        setOnClickListener(SnippetClickListener(this, 7))
    }

    fun setData(data: RadioButtonSnippetDataType8?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        // Only an explicit false hides the button; null keeps it visible.
        radioButton.visibility = if (data?.shouldShowRadioButton == false) View.GONE else View.VISIBLE
        // A null flag counts as unchecked.
        radioButton.isChecked = data?.isSelected == true
    }
}
