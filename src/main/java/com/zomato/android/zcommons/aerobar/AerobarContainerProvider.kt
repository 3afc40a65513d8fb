package com.zomato.android.zcommons.aerobar

import androidx.annotation.IdRes

/**
 * A screen with a container that the aero bar view is added to.
 */
interface AerobarContainerProvider {
    @IdRes
    fun getAerobarContainerId(): Int
}
