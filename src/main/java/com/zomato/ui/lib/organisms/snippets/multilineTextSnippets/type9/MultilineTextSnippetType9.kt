/*
 * Lays out a title, a subtitle and a button in a vertical column, and binds them from a
 * MultilineTextSnippetDataType9 read by Gson. The button's click handler is a SnippetClickListener
 * built once in init with this snippet and the number 0, so rebinding never replaces it. setData
 * stores the data before it fills the views, so data matches what is on screen when a tap comes.
 * The button's content sits in the nested bottom container, and a missing container or button
 * reaches ZButton.setButtonData as null.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import java.io.Serializable

/**
 * Holds only the button. A null container and a null button both leave setData passing null to
 * ZButton.setButtonData.
 */
data class MultilineType9BottomContainer(
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : Serializable

data class MultilineTextSnippetDataType9(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: MultilineType9BottomContainer? = null,
) : Serializable

/**
 * Title and subtitle over a bottom button; a tap on the button goes to [buttonListener].
 */
class MultilineTextSnippetType9 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface ButtonListener {
        /**
         * Takes the button data alone, not the whole snippet data, and it may be null when nothing
         * was bound.
         */
        fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)
    }

    var buttonListener: ButtonListener? = null
    /**
     * Code outside the class can read it, but only setData replaces it.
     */
    var data: MultilineTextSnippetDataType9? = null
        private set

    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val button = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        addView(button)
        // The listener receives this snippet and a number, not a copy of the data, so any later
        // setData is seen through the same listener.
        button.setOnClickListener(SnippetClickListener(this, 0))
    }

    fun setData(data: MultilineTextSnippetDataType9?) {
        // Stored first; passing null stores null as well.
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(subtitleView, data?.subtitle)
        ZButton.setButtonData(button, data?.bottomContainer?.button)
    }
}
