package com.zomato.android.zcommons.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.application.zomato.R

/** A page's empty state: type [TYPE_NO_INTERNET] says the network is down, any other that there is nothing to show. */
class NoContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setNoContentViewType(TYPE_EMPTY)
    }

    fun setNoContentViewType(type: Int) {
        setText(if (type == TYPE_NO_INTERNET) R.string.no_content_no_internet else R.string.nitro_overlay_no_content)
    }

    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_NO_INTERNET = 1
    }
}
