package com.zomato.android.zmediakit.viewzoom.zoom.zoomy

import android.view.ViewGroup

/** The layout a zoomed view is drawn over; null when there is none. */
interface ZoomContainer {
    fun getLayout(): ViewGroup?
}
