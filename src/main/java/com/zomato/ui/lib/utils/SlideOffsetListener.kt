/*
 * Declares one callback that receives a slide offset as a float.
 */
package com.zomato.ui.lib.utils

interface SlideOffsetListener {
    fun onSlideOffset(slideOffset: Float)
}
