package com.library.zomato.ordering.newRestaurant.widgets.floating

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Content of the restaurant page's floating bar; taps on it go to the floating listener.
 */
class ZFloatingBarContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface FloatingListener {
        fun onFloatingBarClicked()
    }

    lateinit var floatingListener: FloatingListener

    init {
        setOnClickListener { floatingListener.onFloatingBarClicked() }
    }
}
