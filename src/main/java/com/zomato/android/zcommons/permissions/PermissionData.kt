package com.zomato.android.zcommons.permissions

import android.content.Context
import android.content.pm.PackageManager

/**
 * A runtime permission and the context used to name it to the user.
 */
data class PermissionData(
    val permission: String,
    val context: Context,
) {
    /**
     * The system's label for the permission, or its last name segment when the system has none.
     */
    val displayName: String
        get() = try {
            val packageManager = context.packageManager
            packageManager.getPermissionInfo(permission, 0).loadLabel(packageManager).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            permission.substringAfterLast('.').replace('_', ' ').lowercase()
        }
}
