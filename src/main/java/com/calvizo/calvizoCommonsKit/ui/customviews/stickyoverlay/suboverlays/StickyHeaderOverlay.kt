package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.zomatoPayV3.view.DispatchRunnable

/**
 * Keeps [stickyView], the header of the section at the top of [recyclerView], pinned over the list; the next sticky
 * row of the list pushes it up as it reaches it. [isSticky] tells which adapter positions are sticky rows.
 */
class StickyHeaderOverlay(
    context: Context,
    val recyclerView: RecyclerView,
    private val isSticky: (Int) -> Boolean
) : FrameLayout(context) {

    var stickyView: View? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            value?.let { addView(it) }
            post(DispatchRunnable(this, 2))
        }

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                realignCurrentlyIntersectingAndNewSticky(this@StickyHeaderOverlay)
            }
        })
    }

    companion object {

        /**
         * Moves the pinned header up by the part of it that the first sticky row below the top overlaps.
         */
        @JvmStatic
        fun realignCurrentlyIntersectingAndNewSticky(overlay: StickyHeaderOverlay) {
            val sticky = overlay.stickyView ?: return
            val list = overlay.recyclerView
            var offset = 0f
            for (i in 0 until list.childCount) {
                val child = list.getChildAt(i)
                val position = list.getChildAdapterPosition(child)
                if (child.top > 0 && position != RecyclerView.NO_POSITION && overlay.isSticky(position)) {
                    offset = minOf(0, child.top - sticky.height).toFloat()
                    break
                }
            }
            sticky.translationY = offset
        }
    }
}
