package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable

/**
 * A tappable card; a tap shows its pressed state from the next frame, after the tap's own touch
 * events, and hands the tap on to [onTap].
 */
class ZV2ResCardCarouselType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var onTap: (() -> Unit)? = null

    init {
        setOnClickListener {
            post(DispatchRunnable(this, 28))
            onTap?.invoke()
        }
    }
}
