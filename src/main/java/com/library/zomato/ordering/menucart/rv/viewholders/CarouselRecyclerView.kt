package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal, page-snapping list used by the menu carousels.
 */
class CarouselRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
    }

    /**
     * Moves to the page, animated when smooth; positions past the end are ignored.
     */
    fun scrollToPosition(position: Int, smooth: Boolean) {
        val count = adapter?.itemCount ?: 0
        if (position < 0 || position >= count) return
        if (smooth) smoothScrollToPosition(position) else scrollToPosition(position)
    }
}
