/*
 * Callback that gets one boolean flag for each reported state change.
 */
package com.zomato.ui.lib.data.action

interface HomeFragmentStateListener {
    fun onStateChanged(flag: Boolean)
}
