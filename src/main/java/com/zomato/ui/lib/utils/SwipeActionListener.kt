/*
 * Declares four callbacks, one for each swipe direction: left, right, up and down.
 */
package com.zomato.ui.lib.utils

interface SwipeActionListener {
    fun onSwipeLeft()

    fun onSwipeRight()

    fun onSwipeUp()

    fun onSwipeDown()
}
