/*
 * Lays out a title above a dropdown label in a vertical LinearLayout and keeps the chosen option
 * inside the bound data. setData shows the title and then works out the label. onOptionSelected
 * writes the chosen id into the data's RadioDropdownObject, redraws the label, and only then tells
 * interaction. Because selectedId is a var on the data object itself, the choice survives a later
 * setData with the same object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioItem
import java.io.Serializable

/** The options of a filter dropdown and the one chosen. */
data class RadioDropdownObject(
    @Expose @SerializedName("options") val options: List<RadioItem>? = null,
    @Expose @SerializedName("selected_id") var selectedId: String? = null,
) : Serializable

data class InteractiveSnippetData(
    @Expose @SerializedName("radio_dropdown") val radioDropdownObject: RadioDropdownObject? = null,
) : Serializable

data class ZV3ImageTextSnippetDataType25(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("interactive_data") val interactiveSnippetData: InteractiveSnippetData? = null,
) : BaseTrackingData()

/**
 * A title with a filter dropdown: a tap opens the options under the dropdown, and the option chosen
 * is shown and handed to [interaction].
 */
class ZV3ImageTextSnippetType25(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType25OptionSelected(data: ZV3ImageTextSnippetDataType25?, option: RadioItem)
    }

    var interaction: Interaction? = null
    var data: ZV3ImageTextSnippetDataType25? = null
        private set

    /**
     * Both sizes are read once from resources when the view is built, as whole pixels.
     */
    val optionPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val dropdownWidth: Int = context.resources.getDimensionPixelOffset(R.dimen.size_100)

    val titleView = ZTextView(context)
    val dropdownView = ZTextView(context)

    /** The view the options open under. */
    val dropdownAnchorView: View? get() = dropdownView

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(dropdownView)
        // Only the dropdown label is clickable; taps on the title do nothing here.
        dropdownView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_FILTER_INFO_SNIPPET_CLICKED))
    }

    fun setData(data: ZV3ImageTextSnippetDataType25?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        showSelected()
    }

    /** [option] was chosen in the dropdown. */
    fun onOptionSelected(option: RadioItem) {
        // If the data has no dropdown object, nothing is stored, yet interaction still hears of
        // the option.
        data?.interactiveSnippetData?.radioDropdownObject?.selectedId = option.id
        showSelected()
        interaction?.onV3ImageTextSnippetType25OptionSelected(data, option)
    }

    private fun showSelected() {
        val radio = data?.interactiveSnippetData?.radioDropdownObject
        // Picks the option whose id equals selectedId, else the first option, else null. With
        // options a and b and selectedId "b", it shows b. With selectedId "z" it shows a. With no
        // options, the label gets a null title.
        val selected = radio?.options?.firstOrNull { it.id == radio.selectedId } ?: radio?.options?.firstOrNull()
        UiUtils.setTextData(dropdownView, selected?.title)
    }
}
