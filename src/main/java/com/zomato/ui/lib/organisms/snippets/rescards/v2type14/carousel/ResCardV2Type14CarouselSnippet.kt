package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable

/**
 * A tappable card; a tap shows its pressed state from the next frame, after the tap's own touch
 * events, and hands the tap on to [onTap].
 */
class ResCardV2Type14CarouselSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var onTap: (() -> Unit)? = null

    init {
        setOnClickListener {
            post(DispatchRunnable(this, 27))
            onTap?.invoke()
        }
    }
}
