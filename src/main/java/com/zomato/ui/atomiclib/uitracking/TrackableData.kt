package com.zomato.ui.atomiclib.uitracking

/**
 * Data that the UI kit can track: a click on it, or its impression.
 */
interface TrackableData {
    fun disableClickTracking(): Boolean
}
