package com.daldelia.quickdelivery.common

/**
 * Told when the back button of a quick-delivery toolbar is tapped.
 */
interface QuickDeliveryToolbarCallback {
    fun onBackClicked()
}
