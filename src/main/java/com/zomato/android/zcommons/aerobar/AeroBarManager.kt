package com.zomato.android.zcommons.aerobar

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the screens that observe the aero bar. Observers are held weakly, so a screen that is
 * never removed does not stay reachable from here.
 */
object AeroBarManager {

    private val observers = mutableListOf<WeakReference<AeroBarListener>>()

    /**
     * Registers the screen as an observer (when it is one) and draws its bar.
     */
    fun attach(activity: Activity) {
        (activity as? AeroBarListener)?.let { addObserver(it) }
        AeroBarHelper.updateAeroBar(activity, false, false)
    }

    fun addObserver(listener: AeroBarListener) {
        synchronized(observers) {
            observers.removeAll { it.get() == null }
            if (observers.none { it.get() === listener }) {
                observers.add(WeakReference(listener))
            }
        }
    }

    fun removeObserver(listener: AeroBarListener) {
        synchronized(observers) {
            observers.removeAll { it.get() == null || it.get() === listener }
        }
    }
}
