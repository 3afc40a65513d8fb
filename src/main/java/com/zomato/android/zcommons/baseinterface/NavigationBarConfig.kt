package com.zomato.android.zcommons.baseinterface

import androidx.annotation.ColorRes
import java.io.Serializable

/**
 * How the system navigation bar looks: its colour (null keeps the window's own) and whether its
 * icons are dark for a light bar.
 */
data class NavigationBarConfig(
    @ColorRes
    val colorRes: Int? = null,
    val isLightNavigationBar: Boolean = true,
) : Serializable {

    companion object {
        @JvmField
        val DEFAULT = NavigationBarConfig()

        /**
         * Set while the drawer is shown, so its host can use the drawer's bar.
         */
        @JvmStatic
        var drawerNavigationBarConfig: NavigationBarConfig? = null
    }
}
