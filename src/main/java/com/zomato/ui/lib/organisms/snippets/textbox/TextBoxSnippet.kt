package com.zomato.ui.lib.organisms.snippets.textbox

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView

/**
 * A multi-line text box; its container scrolls the text, so touches on it are kept from the
 * scrolling parent.
 */
class TextBoxSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var textBoxContainer: ScrollView? = null
        private set

    val editText = EditText(context)

    init {
        val container = ScrollView(context)
        editText.minLines = 3
        container.addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        textBoxContainer = container
    }

    fun setData(hint: String?, text: String?) {
        editText.hint = hint
        editText.setText(text)
    }
}
