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

    /** Hears the text typed after "@", the start of a user's name to tag; null or empty once there is none. */
    interface TagQueryListener {
        fun onTagQuery(query: String?)
    }

    var tagQueryListener: TagQueryListener? = null

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val typed = text?.toString().orEmpty()
        val at = typed.lastIndexOf('@')
        tagQueryListener?.onTagQuery(if (at < 0 || typed.indexOf(' ', at) >= 0) null else typed.substring(at + 1))
    }
}
