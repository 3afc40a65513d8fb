package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that keeps the touches it can scroll with: while it can scroll, its parents (a
 * collapsing header, a sheet) don't take them over.
 */
class ZTouchInterceptRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) parent?.requestDisallowInterceptTouchEvent(canScrollVertically(-1) || canScrollVertically(1))
        return super.onInterceptTouchEvent(e)
    }
}
