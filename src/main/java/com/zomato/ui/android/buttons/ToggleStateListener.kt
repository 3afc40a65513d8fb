package com.zomato.ui.android.buttons

/**
 * Told the new state of a toggle button.
 */
interface ToggleStateListener {
    fun onSelectedStateChanged(selected: Boolean)
}
