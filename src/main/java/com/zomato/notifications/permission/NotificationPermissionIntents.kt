package com.zomato.notifications.permission

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Intents of the system screens where the user turns the app's notifications on.
 */
object NotificationPermissionIntents {

    @JvmStatic
    fun getSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
