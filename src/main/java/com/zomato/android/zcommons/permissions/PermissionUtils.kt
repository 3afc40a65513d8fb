package com.zomato.android.zcommons.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * From Android 13 photo access is READ_MEDIA_IMAGES; from Android 14 the user may grant only
     * selected photos (READ_MEDIA_VISUAL_USER_SELECTED), which counts as partial. Before Android 13
     * it is READ_EXTERNAL_STORAGE.
     */
    @JvmStatic
    fun getStoragePermissionStatus(context: Context): StoragePermissionStatus {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                isGranted(context, Manifest.permission.READ_MEDIA_IMAGES) -> StoragePermissionStatus.FULL
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                isGranted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> StoragePermissionStatus.PARTIAL
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE) -> StoragePermissionStatus.FULL
            else -> StoragePermissionStatus.DENIED
        }
    }

    /** The storage access that a permission request's answer [result] (granted by permission) gives. */
    @JvmStatic
    fun getStoragePermissionStatus(result: Map<String, Boolean>): StoragePermissionStatus = when {
        result[Manifest.permission.READ_MEDIA_IMAGES] == true || result[Manifest.permission.READ_EXTERNAL_STORAGE] == true ->
            StoragePermissionStatus.FULL
        result[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true -> StoragePermissionStatus.PARTIAL
        else -> StoragePermissionStatus.DENIED
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
