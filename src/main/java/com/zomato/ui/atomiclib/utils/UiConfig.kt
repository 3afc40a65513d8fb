package com.zomato.ui.atomiclib.utils

/**
 * Switches of the UI kit's look that the app sets from its configuration at start.
 */
object UiConfig {
    /** Whether separators take the border colour instead of blending into the background. */
    @JvmStatic
    var borderEnabled: Boolean = false

    @JvmStatic
    fun isBorderEnabled(): Boolean = borderEnabled
}
