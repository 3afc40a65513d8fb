package com.zomato.android.zcommons.popups

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.AlertData

/**
 * Alerts that popups open: the buttons' actions run through the click handler registered under the
 * popup's id.
 */
object BaseAlertPopupUtils {

    /** Shows [alertData] in [activity] (or [context] once it is gone); [onDismiss] runs when it closes. */
    @JvmStatic
    fun show(popupId: String, context: Context, activity: Activity?, alertData: AlertData, onDismiss: Runnable?): AlertDialog {
        val handler = ClickActionHandlerRegistry.getClickActionHandler(popupId)
        return AlertDialog.Builder(activity ?: context)
            .setTitle(alertData.title?.text)
            .setMessage(alertData.message?.text)
            .setPositiveButton(alertData.positiveButton?.text) { _, _ -> handler?.handleClickAction(alertData.positiveAction, activity, null, null) }
            .setNegativeButton(alertData.negativeButton?.text) { _, _ -> handler?.handleClickAction(alertData.negativeAction, activity, null, null) }
            .setOnDismissListener { onDismiss?.run() }
            .show()
    }
}
