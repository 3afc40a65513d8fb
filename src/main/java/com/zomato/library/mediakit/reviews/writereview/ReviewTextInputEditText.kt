package com.zomato.library.mediakit.reviews.writereview

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

/**
 * The review's text field; [tagMap] holds the people tagged in it, by the name shown for the id.
 */
class ReviewTextInputEditText(context: Context) : AppCompatEditText(context) {
    val tagMap = HashMap<String, Int>()

    fun setFocus(focus: Boolean) {
        if (focus) requestFocus() else clearFocus()
    }
}
