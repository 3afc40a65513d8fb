/*
 * Frame layout holding one TextInputLayout around a TextInputEditText, built in init; setData sets
 * the floating hint and replaces the typed text.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A free-text input shown under a dropdown, for a value the dropdown does not list.
 */
class DropdownInputSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var textInputLayout: TextInputLayout? = null
        private set

    init {
        val layout = TextInputLayout(context)
        // The edit text is built from the layout's context and added as the layout's child, which
        // is how TextInputLayout finds its editText.
        layout.addView(TextInputEditText(layout.context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(layout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Set only here, so it is non-null after construction.
        textInputLayout = layout
    }

    fun setData(hint: String?, text: String?) {
        textInputLayout?.hint = hint
        textInputLayout?.editText?.setText(text)
    }
}
