package com.zomato.ui.atomiclib.molecules

import android.content.Context
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A text input field.
 */
class ZTextInputField(context: Context) : FrameLayout(context) {

    val editText = EditText(context)

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Focuses the text and opens the keyboard once the field is shown. */
    fun showKeyboard() {
        post(DeferredRunnable(this, 16))
    }

    /** Gives the text the focus, or takes it away. */
    fun setEditTextFocus(focus: Boolean) {
        if (focus) editText.requestFocus() else editText.clearFocus()
    }
}
