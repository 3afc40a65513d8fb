package com.zomato.ui.lib.utils

/**
 * Disposes the state callbacks a screen registered, skipping the ones never set.
 */
object DisposableHelper {
    @JvmStatic
    fun dispose(vararg callbacks: BottomSheetStateCallback?) {
        callbacks.forEach { it?.dispose() }
    }
}
