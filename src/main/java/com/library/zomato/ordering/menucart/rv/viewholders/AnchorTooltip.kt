/*
 * Holds a tooltip's anchor view and its message text.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View

class AnchorTooltip(
    val anchorView: View,
    val message: String
) {
    val alpha: Float = 0.7f
}
