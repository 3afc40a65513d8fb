/*
 * Places a tooltip container just below its anchor on every global layout pass and then makes the
 * overlay visible.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

class TooltipPositioner(
    val tip: AnchorTooltip,
    val container: LinearLayout,
    val overlay: FrameLayout
) : ViewTreeObserver.OnGlobalLayoutListener {

    var firstLayout = true

    override fun onGlobalLayout() {
        // The anchor's window position and height are not reliable until it has been laid out, so
        // the pass is skipped until then.
        if (!tip.anchorView.isLaidOut) return

        val location = IntArray(2)
        tip.anchorView.getLocationInWindow(location)

        val offset = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        // Place the container just below the anchor view
        val targetY = (location[1] + tip.anchorView.height + offset).toFloat()

        // The first placement jumps straight into position. Later moves animate from wherever the
        // container currently is.
        if (firstLayout) {
            firstLayout = false
            container.y = targetY
        } else {
            container.animate().y(targetY).start()
        }

        overlay.visibility = View.VISIBLE
    }
}
