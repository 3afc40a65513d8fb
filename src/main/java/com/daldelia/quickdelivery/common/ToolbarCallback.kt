package com.daldelia.quickdelivery.common

/**
 * Told when the action button of a quick-delivery toolbar is tapped.
 */
interface ToolbarCallback {
    fun onToolbarAction()
}
