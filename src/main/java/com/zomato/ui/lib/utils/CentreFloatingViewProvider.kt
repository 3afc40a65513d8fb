package com.zomato.ui.lib.utils

import android.widget.FrameLayout

/**
 * A host with a container for a floating view in the centre of the screen.
 */
interface CentreFloatingViewProvider {
    fun getCentreFloatingViewContainer(): FrameLayout

    fun removeCentreFloatingView()

    fun onFloatingVisibilityChanged(visibility: Int?, shouldCallApi: Boolean?)
}
