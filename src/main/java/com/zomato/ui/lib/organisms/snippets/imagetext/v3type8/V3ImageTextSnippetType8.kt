/*
 * Shows a title above a bottom button, bound from a Gson-mapped Serializable data class. The
 * listener is passed in through the constructor instead of a settable property. The button's click
 * listener is built once in init from the v3type34 SnippetClickListener with type 2, that listener
 * and this view. setData only stores the data and fills the two views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener
import java.io.Serializable

data class V3ImageTextSnippetDataType8(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
) : Serializable

/** An item with a bottom button; a tap on the button goes to [listener]. */
class V3ImageTextSnippetType8(context: Context, private val listener: ItemListener?) : LinearLayout(context) {

    interface ItemListener {
        fun onV3ImageTextSnippetType8ItemButtonClicked(button: ButtonData?)
    }

    var currentData: V3ImageTextSnippetDataType8? = null
        private set

    private val titleView = ZTextView(context)
    private val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(bottomButton)
        // listener is a private val fixed at construction, so a view built with null keeps null
        // for its whole life.
        bottomButton.setOnClickListener(SnippetClickListener(2, listener, this))
    }

    fun setData(data: V3ImageTextSnippetDataType8?) {
        currentData = data
        UiUtils.setTextData(titleView, data?.title)
        bottomButton.setButtonData(data?.bottomButton)
    }
}
