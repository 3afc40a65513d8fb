package payments.zomato.paymentkit.popup

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.InstructionClickListener

/**
 * Shows payments popups; the action of the button tapped goes to [listener].
 */
class PaymentsPopupPresenter(val listener: Listener) {

    interface Listener {
        fun handleAction(action: ActionItemData?)
    }

    fun show(context: Context, data: PaymentsPopupType1Data): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setTitle(data.title)
            .setMessage(data.message)
            .setPositiveButton(data.positiveButton?.text) { _, _ -> listener.handleAction(data.positiveAction) }
            .setNegativeButton(data.negativeButton?.text, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener { view ->
                data.negativeButton?.let { InstructionClickListener(this, 5, data, it).onClick(view) }
                dialog.dismiss()
            }
        }
        dialog.show()
        return dialog
    }
}
