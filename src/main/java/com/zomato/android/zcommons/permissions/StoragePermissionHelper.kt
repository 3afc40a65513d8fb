package com.zomato.android.zcommons.permissions

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResultLauncher

/**
 * Asks for access to the user's photos (or videos, for [MEDIA_TYPE_VIDEO]) with the permissions of
 * the device's Android version.
 */
object StoragePermissionHelper {

    const val MEDIA_TYPE_VIDEO = "video"

    fun permissionsFor(mediaType: String?): Array<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(mediaPermission(mediaType), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(mediaPermission(mediaType))
        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun mediaPermission(mediaType: String?) =
        if (mediaType == MEDIA_TYPE_VIDEO) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_MEDIA_IMAGES

    /** With [showRationale] the user is first told why ([rationaleRes]); otherwise the request starts at once. */
    @JvmStatic
    fun requestPermission(activity: Activity, launcher: ActivityResultLauncher<Array<String>>, showRationale: Boolean, rationaleRes: Int, mediaType: String?) {
        val permissions = permissionsFor(mediaType)
        if (showRationale) {
            PermissionDialogHelper.showPermissionDialog(PermissionDialogData(permissions, activity.getString(rationaleRes)), activity, launcher)
        } else {
            launcher.launch(permissions)
        }
    }
}
