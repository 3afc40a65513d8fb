package com.zomato.ui.lib.utils

/**
 * Follows a bottom sheet's state until disposed.
 */
interface BottomSheetStateCallback {
    fun dispose()
}
