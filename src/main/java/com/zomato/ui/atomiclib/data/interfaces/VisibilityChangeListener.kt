package com.zomato.ui.atomiclib.data.interfaces

/**
 * Told when a view shows or hides.
 */
interface VisibilityChangeListener {
    fun onVisibilityChanged(isVisible: Boolean)
}
