package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View

/**
 * Owner of a view that shows a pressed state after a tap, until it is released.
 */
interface PressFeedbackHelper {
    val pressedView: View
}
