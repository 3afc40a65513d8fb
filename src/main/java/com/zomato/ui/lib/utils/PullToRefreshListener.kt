/*
 * Declares one callback a pull-to-refresh host implements to play its sound.
 */
package com.zomato.ui.lib.utils

interface PullToRefreshListener {
    fun playPullToRefreshSound()
}
