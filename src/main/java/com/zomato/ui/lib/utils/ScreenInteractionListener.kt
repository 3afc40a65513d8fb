package com.zomato.ui.lib.utils

/**
 * Tells a page how tall the host's header is.
 */
interface ScreenInteractionListener {
    fun getHeaderHeight(): Int
}
