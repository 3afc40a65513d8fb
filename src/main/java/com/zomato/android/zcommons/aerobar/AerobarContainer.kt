package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener

/**
 * Holds the aero bar's items; a tap on the bar itself goes to [aerobarListener].
 */
class AerobarContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onAerobarTapped()
    }

    var aerobarListener: Listener? = null

    init {
        setOnClickListener(CartClickListener(this, 27))
    }
}
