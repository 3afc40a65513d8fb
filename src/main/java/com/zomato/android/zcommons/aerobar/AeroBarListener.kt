package com.zomato.android.zcommons.aerobar

/**
 * Observer registered with AeroBarManager; told when the aero bar state has changed.
 */
interface AeroBarListener {
    fun updateAeroBarState()
}
