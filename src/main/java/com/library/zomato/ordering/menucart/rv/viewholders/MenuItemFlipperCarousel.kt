package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * Flips through a menu item's images; once a touch cancels it, it stays still.
 */
class MenuItemFlipperCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    var isAutoScrollCancelledByTouch = false
}
