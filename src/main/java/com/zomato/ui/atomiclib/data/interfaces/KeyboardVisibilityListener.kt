/*
 * Callbacks for the soft keyboard being shown or hidden.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface KeyboardVisibilityListener {
    fun onKeyboardShown()

    fun onKeyboardHidden()
}
