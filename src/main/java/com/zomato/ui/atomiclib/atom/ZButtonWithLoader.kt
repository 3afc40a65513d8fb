package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A button that shows a loader in its place while its action runs.
 */
class ZButtonWithLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val button = ZButton(context)
    private val loader = ProgressBar(context).apply { visibility = GONE }

    init {
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setButtonPrimaryText(text: String?) {
        button.text = text
    }

    /** Shows the loader in place of the button while [loading]; the button takes no taps meanwhile. */
    fun setLoading(loading: Boolean) {
        loader.visibility = if (loading) VISIBLE else GONE
        button.visibility = if (loading) INVISIBLE else VISIBLE
        button.isClickable = !loading
    }
}
