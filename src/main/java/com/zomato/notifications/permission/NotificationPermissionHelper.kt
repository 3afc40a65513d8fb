package com.zomato.notifications.permission

import android.content.Context
import android.os.Build
import com.zomato.notifications.NotificationKit

/**
 * Decides whether the app may still ask for the notification permission. Android shows its
 * permission dialog at most [MAX_SYSTEM_PROMPTS] times; after that a request is denied without a
 * dialog, so the app stops asking.
 */
object NotificationPermissionHelper {

    private const val PREFS_NAME = "notification_permission"
    private const val KEY_REQUEST_COUNT = "permission_request_count"
    const val MAX_SYSTEM_PROMPTS = 2

    /**
     * Granted and not switched off in the settings.
     */
    @JvmStatic
    fun isPermissionGranted(): Boolean =
        NotificationPermissionUtils.isNotificationPermissionGranted() &&
            !NotificationPermissionUtils.areNotificationsBlocked()

    @JvmStatic
    fun canAskPermission(): Boolean {
        if (Build.VERSION.SDK_INT < 33) return false
        if (NotificationPermissionUtils.isNotificationPermissionGranted()) return false
        val context = NotificationKit.context ?: return false
        return prefs(context).getInt(KEY_REQUEST_COUNT, 0) < MAX_SYSTEM_PROMPTS
    }

    /**
     * Counts one shown system dialog; called when the permission request is launched.
     */
    @JvmStatic
    fun onPermissionRequested() {
        val context = NotificationKit.context ?: return
        val preferences = prefs(context)
        preferences.edit().putInt(KEY_REQUEST_COUNT, preferences.getInt(KEY_REQUEST_COUNT, 0) + 1).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
