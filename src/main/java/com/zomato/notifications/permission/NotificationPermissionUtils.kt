package com.zomato.notifications.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.zomato.notifications.NotificationKit

/**
 * Reads the notification state of the app from the system.
 */
object NotificationPermissionUtils {

    /**
     * POST_NOTIFICATIONS is a runtime permission from API 33; before that it is granted at install.
     */
    @JvmStatic
    fun isNotificationPermissionGranted(): Boolean {
        val context = NotificationKit.context ?: return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * True when the user turned the app's notifications off (or never allowed them).
     */
    @JvmStatic
    fun areNotificationsBlocked(): Boolean {
        val context = NotificationKit.context ?: return true
        return !NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
