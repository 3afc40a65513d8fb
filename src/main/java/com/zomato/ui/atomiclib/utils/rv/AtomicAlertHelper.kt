/*
 * Builds and shows an AlertDialog from an AlertData and returns it already showing. A positive tap
 * passes the data's positive action to the navigator. A negative tap is routed through a
 * ClickDispatchListener and then closes the dialog.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.application.zomato.activities.ClickDispatchListener
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Shows an [AlertData] as a dialog; the action of the button tapped goes to [navigator].
 */
class AtomicAlertHelper(val navigator: Navigator) {

    interface Navigator {
        fun handleAction(action: ActionItemData?)
    }

    /**
     * The dialog is created before the show listener is set, so that the listener can reach the
     * built dialog's buttons.
     */
    fun show(context: Context, data: AlertData): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setTitle(data.title?.text)
            .setMessage(data.message?.text)
            .setPositiveButton(data.positiveButton?.text) { _, _ -> navigator.handleAction(data.positiveAction) }
            .setNegativeButton(data.negativeButton?.text, null)
            .create()
        // Dialog buttons are only available after the dialog is shown, so the negative button is
        // changed here rather than on the builder.
        dialog.setOnShowListener {
            val negative = data.negativeButton ?: return@setOnShowListener
            // Setting a click listener on the button replaces the dialog's own handler, which
            // would have closed it, so the listener must dismiss the dialog itself.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener { view ->
                ClickDispatchListener(this, 18, data, negative).onClick(view)
                dialog.dismiss()
            }
        }
        dialog.show()
        return dialog
    }
}
