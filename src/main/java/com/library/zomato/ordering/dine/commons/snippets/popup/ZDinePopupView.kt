package com.library.zomato.ordering.dine.commons.snippets.popup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A popup shown over the dine pages; a tap fades it out.
 */
class ZDinePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun onPopupTapped() {
        animate().cancel()
        animate().alpha(0f).setDuration(200L).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }.start()
    }
}
