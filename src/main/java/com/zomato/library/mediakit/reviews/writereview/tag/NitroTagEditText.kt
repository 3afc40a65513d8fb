package com.zomato.library.mediakit.reviews.writereview.tag

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The write-review text box in which tags are typed.
 */
class NitroTagEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    /** A listener of the text box. */
    interface Listener
}
