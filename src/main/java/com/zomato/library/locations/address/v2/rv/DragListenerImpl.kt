package com.zomato.library.locations.address.v2.rv

import android.view.DragEvent
import android.view.View

/**
 * A drag listener picked by [type]: [CONSUME] takes every drag event, so a view it covers never
 * gets one.
 */
class DragListenerImpl(private val type: Int) : View.OnDragListener {

    override fun onDrag(v: View?, event: DragEvent?): Boolean = type == CONSUME

    companion object {
        const val CONSUME = 2
    }
}
