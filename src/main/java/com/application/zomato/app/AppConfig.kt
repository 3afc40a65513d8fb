package com.application.zomato.app

import android.content.SharedPreferences

/**
 * Start-up switches of the app, read from the app config preferences with their defaults.
 */
class AppConfig(private val preferences: SharedPreferences?) {

    val detectArCoreFunctionalityInBg: Boolean
        get() = preferences?.getBoolean(KEY_DETECT_AR_CORE_IN_BG, true) ?: true

    val shouldEnableNewHomeShimmer: Boolean
        get() = preferences?.getBoolean(KEY_NEW_HOME_SHIMMER, false) ?: false

    val notificationPermissionMinLaunchCount: Int
        get() = preferences?.getInt(KEY_NOTIFICATION_PERMISSION_MIN_LAUNCH_COUNT, 3) ?: 3

    fun isAeroBarDisabled(): Boolean = preferences?.getBoolean(KEY_AEROBAR_DISABLED, false) ?: false

    companion object {
        const val PREFERENCES_NAME = "app_config"
        const val KEY_DETECT_AR_CORE_IN_BG = "should_detect_ar_core_functionality_in_bg"
        const val KEY_NEW_HOME_SHIMMER = "should_enable_new_home_shimmer"
        const val KEY_NOTIFICATION_PERMISSION_MIN_LAUNCH_COUNT = "notification_permission_app_open_count"
        const val KEY_AEROBAR_DISABLED = "is_aerobar_disabled"
    }
}
