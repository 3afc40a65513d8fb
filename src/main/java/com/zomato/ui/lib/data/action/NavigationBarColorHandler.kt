/*
 * Callback that gets a packed ARGB colour int for the navigation bar.
 */
package com.zomato.ui.lib.data.action

import androidx.annotation.ColorInt

interface NavigationBarColorHandler {
    fun setNavBarColor(@ColorInt color: Int)
}
