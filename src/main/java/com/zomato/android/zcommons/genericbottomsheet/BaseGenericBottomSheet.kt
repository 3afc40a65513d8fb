package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A bottom sheet of the server's buttons: a tap closes it, then runs the button's action and its secondary ones.
 */
open class BaseGenericBottomSheet : BottomSheetDialogFragment() {

    /** Shows [data] on [button], and its tap. */
    fun setupButton(button: ZButton, data: ButtonData?) {
        ZButton.setButtonData(button, data)
        button.setOnClickListener(data?.let { ClickActionListener(this, it, it.clickAction, button, 2) })
    }

    open fun onButtonClicked(button: ButtonData) {
        dismissAllowingStateLoss()
    }

    open fun handleClickAction(action: ActionItemData?, view: View) {
        ActionItemResolver.resolve(action, activity ?: return)
    }
}
