package com.zomato.android.zcommons.overlay

import com.zomato.ui.atomiclib.data.interfaces.ViewClickCallback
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

    /** [listener] is told of a tap on the view, the page's retry. */
    fun setOnRefreshClickListener(listener: ViewClickCallback?) {
        setOnClickListener { listener?.onClick(it) }
    }

    companion object {
        const val TYPE_NO_INTERNET = 0
        const val TYPE_EMPTY = 1
    }
}
