package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R

/**
 * A thin line in the border colour of the UI kit.
 */
class ZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.atomic_color_border_moderate))
    }
}
