/*
 * Builds and shows a message dialog with two buttons in one call, and returns the dialog that was
 * shown.
 */
package com.zomato.ui.android.utils

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object DialogHelper {

    /**
     * Shows [message] with a positive and a negative button; returns null when the activity is
     * finishing.
     */
    @JvmStatic
    fun showDialog(
        activity: Activity,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?,
    ): AlertDialog? {
        // A finishing or destroyed activity can no longer host a window, so no dialog is built;
        // callers must handle the null result.
        if (activity.isFinishing || activity.isDestroyed) return null
        return AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(positiveText, positiveListener)
            .setNegativeButton(negativeText, negativeListener)
            .show()
    }
}
