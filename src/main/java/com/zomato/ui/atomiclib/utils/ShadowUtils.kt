package com.zomato.ui.atomiclib.utils

/**
 * Whether the UI kit draws shadows; the app switches them off from its configuration at start
 * (for example on devices where elevation is costly).
 */
object ShadowUtils {
    @JvmStatic
    var shadowDisabled: Boolean = false

    @JvmStatic
    fun isShadowDisabled(): Boolean = shadowDisabled
}
