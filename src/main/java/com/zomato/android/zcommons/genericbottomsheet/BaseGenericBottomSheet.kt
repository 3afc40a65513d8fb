package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A bottom sheet of the server's buttons: a tap closes it, then runs the button's action and its secondary ones.
 */
open class BaseGenericBottomSheet : BottomSheetDialogFragment() {

    private var recyclerView: RecyclerView? = null

    /** The sheet's list of snippets, made the first time it is asked for. */
    fun getRecyclerView(): RecyclerView = recyclerView
        ?: RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }.also { recyclerView = it }

    /** Scrolls the list to [position] once the sheet is drawn. */
    fun scrollToPosition(position: Int) {
        view?.post(SwitchActionRunnable(25, this, position))
    }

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
