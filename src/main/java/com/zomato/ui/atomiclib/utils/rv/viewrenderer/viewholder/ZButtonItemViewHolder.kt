package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.appicon.ClickActionDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData

/**
 * List item holding one button; a tap hands the item's action to [actionItemClickListener].
 */
class ZButtonItemViewHolder(
    val button: ZButton,
    val actionItemClickListener: ActionItemDataClickListener?
) : RecyclerView.ViewHolder(button), PressFeedbackHelper {

    interface ActionItemDataClickListener {
        /** [openMenu] is true for an item that opens the O2 menu. */
        fun onActionItemClicked(actionItemData: ActionItemData, openMenu: Boolean)
    }

    override val pressedView get() = button

    fun bind(data: ZButtonItemData, snippetIdentifier: String?) {
        button.setButtonData(data.buttonData, R.dimen.atomic_button_item_padding)
        button.setOnClickListener(ClickActionDispatcher(data, 26, this, snippetIdentifier))
    }
}
