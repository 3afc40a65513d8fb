package com.calvizo.calvizoCommonsKit.ui.popup

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.InvokeCallbackActionData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.OpenPermissionSettingsData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The generic dialog of the quick-delivery screens. A tapped button's click action goes to
 * [onClickAction] unless the host handles it.
 */
class CalvizoDialogFragment : DialogFragment() {
    var onClickAction: ((Context, ActionItemData) -> Unit)? = null

    /** The popup shown: its title, description and up to three buttons, each running its action and closing it. */
    var showcaseData: BottomShowcaseData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated, the popup has lost its data and the callbacks of the screen that asked: it goes away.
        if (showcaseData == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val popup = showcaseData?.popupData
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(popup?.title?.text)
            .setMessage(popup?.description?.text)
        val buttons = popup?.buttonHolder?.buttons.orEmpty()
        buttons.getOrNull(0)?.let { button -> builder.setPositiveButton(button.text) { _, _ -> runAction(button.clickAction) } }
        buttons.getOrNull(1)?.let { button -> builder.setNegativeButton(button.text) { _, _ -> runAction(button.clickAction) } }
        buttons.getOrNull(2)?.let { button -> builder.setNeutralButton(button.text) { _, _ -> runAction(button.clickAction) } }
        isCancelable = popup?.isCancellable ?: true
        return builder.create()
    }

    private fun runAction(action: CalvizoGenericActionData?) {
        when (val data = action?.actionData) {
            is InvokeCallbackActionData -> data.callback()
            is OpenPermissionSettingsData -> startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
            )
            else -> action?.let { onClickAction?.invoke(requireContext(), ActionItemData(it.type, it.actionData)) }
        }
    }

    companion object {
        @JvmStatic
        fun show(data: BottomShowcaseData, fragmentManager: FragmentManager, tag: String?): CalvizoDialogFragment =
            CalvizoDialogFragment().also {
                it.showcaseData = data
                it.show(fragmentManager, tag)
            }
    }
}
