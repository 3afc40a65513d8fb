/*
 * Vertical layout of a placeholder text view over a TextInputLayout that starts GONE. The
 * placeholder carries a click listener set once in init with this view. setData stores the data,
 * shows the placeholder text and sets the field's hint. It leaves the field's visibility as it is,
 * so after a rebind a field that was shown stays shown.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

data class TextFieldSnippetDataType3(
    @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
    @Expose @SerializedName("hint") val hint: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
) : BaseTrackingData()

/**
 * A placeholder row (e.g. "Add a note") that turns into a text field with the keyboard up when
 * tapped.
 */
class TextFieldSnippetType3(context: Context) : LinearLayout(context) {

    var data: TextFieldSnippetDataType3? = null
        private set

    val hiddenView = ZTextView(context)
    val inputLayout = TextInputLayout(context)
    /**
     * Built from inputLayout's context rather than the snippet's, so it takes whatever theme that
     * context carries.
     */
    val inputView = TextInputEditText(inputLayout.context)

    init {
        orientation = VERTICAL
        addView(hiddenView)
        inputLayout.addView(inputView)
        addView(inputLayout)
        inputLayout.visibility = GONE
        hiddenView.setOnClickListener(SnippetClickListener(this, 28))
    }

    fun setData(data: TextFieldSnippetDataType3?) {
        this.data = data
        UiUtils.setTextData(hiddenView, data?.placeholder)
        // Only the plain text is used; any styling in the hint's TextData is dropped here.
        inputLayout.hint = data?.hint?.text
    }
}
