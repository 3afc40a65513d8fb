package com.zomato.ui.android.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * The overlay a page shows over its content while it loads or when it has nothing to show.
 * [NitroOverlayData.overlayType]: 0 hides it, 1 shows the no-content message, 2 and 3 show the
 * progress bar.
 */
class NitroOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar = ProgressBar(context)
    private val messageView = TextView(context).apply {
        gravity = Gravity.CENTER
        setText(R.string.nitro_overlay_no_content)
    }

    var item: NitroOverlayData? = null
        private set

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(messageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setItem(null)
    }

    fun setItem(data: NitroOverlayData?) {
        item = data
        val type = data?.overlayType ?: 0
        visibility = if (type == 0) GONE else VISIBLE
        progressBar.visibility = if (type == 2 || type == 3) VISIBLE else GONE
        messageView.visibility = if (type == 1) VISIBLE else GONE
    }
}
