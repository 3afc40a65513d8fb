package com.zomato.android.zcommons.permissions

/**
 * The answer of a permission request a screen made for its host.
 */
interface PermissionCallback {
    fun onPermissionGranted()
    fun onPermissionDenied()
}
