package com.application.zomato.app

import android.content.SharedPreferences

/**
 * How the aero bar follows the home screen: bound to its start and stop, or attached for its
 * whole life.
 */
class AeroBarConfig(private val preferences: SharedPreferences?) {

    fun isLifecycleBound(): Boolean = preferences?.getBoolean(KEY_LIFECYCLE_BOUND, true) ?: true

    companion object {
        const val KEY_LIFECYCLE_BOUND = "is_aerobar_lifecycle_bound"
    }
}
