/*
 * Answers whether runtime permissions are already granted by comparing
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED; it never asks the user for any of
 * them.
 */
package com.zomato.android.zcommons.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecks {

    /**
     * True when either fine or coarse location has been granted.
     */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * True only when CALL_PHONE itself is granted.
     */
    @JvmStatic
    fun hasCallPermission(context: Context): Boolean = isGranted(context, Manifest.permission.CALL_PHONE)

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
