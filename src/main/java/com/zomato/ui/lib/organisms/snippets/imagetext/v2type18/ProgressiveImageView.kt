/*
 * Maps a two-value status to opacity: CLICKED draws the image at 60% alpha and UNCLICKED at full.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A story's image; a story already seen ([Status.CLICKED]) is shown faded. */
class ProgressiveImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    enum class Status { CLICKED, UNCLICKED }

    /**
     * The initializer skips the setter, but a view's alpha already starts at 1.
     */
    var status: Status = Status.UNCLICKED
        set(value) {
            field = value
            alpha = if (value == Status.CLICKED) 0.6f else 1f
        }
}
