package com.zomato.ui.lib.data.action

/**
 * Receives activity results that an action started.
 */
interface ActionResultHandler {
    fun handleActivityEvent(requestCode: Int, resultCode: Int, data: Any?)
}
