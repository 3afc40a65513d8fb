package com.zomato.notifications.permission

import android.os.Build

/**
 * Decides whether the app may still ask for the notification permission.
 */
object NotificationPermissionHelper {

    /**
     * Granted and not switched off in the settings.
     */
    @JvmStatic
    fun isPermissionGranted(): Boolean =
        NotificationPermissionUtils.isNotificationPermissionGranted() &&
            !NotificationPermissionUtils.areNotificationsBlocked()

    @JvmStatic
    fun canAskPermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationPermissionUtils.isNotificationPermissionGranted()
}
