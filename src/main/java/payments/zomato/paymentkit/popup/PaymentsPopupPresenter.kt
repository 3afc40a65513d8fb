package payments.zomato.paymentkit.popup

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.application.zomato.activities.ClickDispatchListener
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
            .setPositiveButton(data.positiveButton?.text, null)
            .setNegativeButton(data.negativeButton?.text, null)
            .create()
        dialog.setOnShowListener {
            data.positiveButton?.let { button ->
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener { view ->
                    ClickDispatchListener(this, 26, data, button).onClick(view)
                    dialog.dismiss()
                }
            }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener { view ->
                data.negativeButton?.let { InstructionClickListener(this, 5, data, it).onClick(view) }
                dialog.dismiss()
            }
        }
        dialog.show()
        return dialog
    }
}
