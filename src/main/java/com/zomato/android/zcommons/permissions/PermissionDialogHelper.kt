package com.zomato.android.zcommons.permissions

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import com.application.zomato.R

object PermissionDialogHelper {

    /**
     * Tells the user that a permission was denied. While the system still lets the app ask, the
     * dialog offers to ask again with the same request code; otherwise, when showSettings is set,
     * it offers the app's settings page. Cancelling calls onCancel.
     */
    @JvmStatic
    fun showPermissionDeniedDialog(
        data: PermissionData,
        activity: Activity,
        requestCode: Int,
        showSettings: Boolean,
        onCancel: (() -> Unit)?,
    ) {
        if (activity.isFinishing || activity.isDestroyed) return
        val canAskAgain = ActivityCompat.shouldShowRequestPermissionRationale(activity, data.permission)
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.permission_denied_title)
            .setMessage(activity.getString(R.string.permission_denied_message, data.displayName))
            .setNegativeButton(R.string.permission_dialog_cancel) { dialog, _ ->
                dialog.dismiss()
                onCancel?.invoke()
            }
            .setOnCancelListener { onCancel?.invoke() }
        if (canAskAgain) {
            builder.setPositiveButton(R.string.permission_dialog_retry) { dialog, _ ->
                dialog.dismiss()
                ActivityCompat.requestPermissions(activity, arrayOf(data.permission), requestCode)
            }
        } else if (showSettings) {
            builder.setPositiveButton(R.string.permission_dialog_settings) { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
                activity.startActivity(intent)
            }
        }
        builder.show()
    }

    /**
     * Says why [data]'s permissions are needed; allowing asks for them again through [launcher].
     */
    @JvmStatic
    fun showPermissionDialog(data: PermissionDialogData, activity: Activity, launcher: ActivityResultLauncher<Array<String>>) {
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.permission_denied_title)
            .setMessage(data.message)
            .setNegativeButton(R.string.permission_dialog_cancel) { d, _ -> d.dismiss() }
            .setPositiveButton(R.string.permission_dialog_retry) { d, _ ->
                d.dismiss()
                launcher.launch(data.permissions)
            }
            .show()
        data.primaryColor?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it) }
    }

    /** Says why [config]'s permissions are needed; its retry asks for them again through [launcher]. */
    @JvmStatic
    fun showRationaleDialog(config: PermissionDialogConfig, activity: Activity, launcher: ActivityResultLauncher<Array<String>>?) {
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(config.context)
            .setTitle(R.string.permission_denied_title)
            .setMessage(config.message)
            .setNegativeButton(R.string.permission_dialog_cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.permission_dialog_retry) { dialog, _ ->
                dialog.dismiss()
                launcher?.launch(config.permissions)
            }
            .show()
    }
}
