package com.zomato.android.zcommons.legacyViews.editText

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A text field with an optional action label at its right end.
 */
class ZEditTextFinal @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val editText = EditText(context)
    val rightActionText = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightActionText)
        rightActionText.visibility = GONE
    }

    /** Shows [text] as the right action; an empty text hides it. */
    fun setRightActionText(text: String?) {
        rightActionText.text = text
        rightActionText.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }
}
