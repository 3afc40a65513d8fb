package com.zomato.ui.android.snippets.mapsview.type2

import android.view.MotionEvent
import android.view.View

/**
 * Takes every hover event, so the map under a snippet's overlay never gets one.
 */
class HoverListenerImpl : View.OnHoverListener {
    override fun onHover(v: View?, event: MotionEvent?): Boolean = true
}
