/*
 * Callback with a single no-argument method, onEmptyCallback, returning nothing.
 */
package com.zomato.android.zcommons.baseClasses

interface BaseClassCallback {
    fun onEmptyCallback()
}
