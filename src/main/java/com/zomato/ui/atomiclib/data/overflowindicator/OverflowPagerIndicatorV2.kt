package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable

/**
 * A pager indicator whose dots overflow; it sits on a pill of [bgColor].
 */
class OverflowPagerIndicatorV2(context: Context) : LinearLayout(context) {

    @ColorInt
    var bgColor: Int = 0
        set(value) {
            field = value
            // The pill radius depends on the laid-out height.
            post(DispatchRunnable(this, 15))
        }
}
