package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A cart action row (on-time-or-free strip); its button taps go to the listener.
 */
class CartActionViewHolder(
    itemView: View,
    val listener: Listener
) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onBottomRightButtonClicked(action: ActionItemData)

        /** A button's action; a button without one does nothing. */
        fun handleClickAction(action: ActionItemData?) {
            action?.let { onBottomRightButtonClicked(it) }
        }
        fun onBottomContainerClicked(action: ActionItemData)

        fun onOnTimeOrFreeToggled(isSelected: Boolean, amount: Double, itemName: String, applyPopup: AlertData?)
    }

    fun bind(data: CartOnTimeOrFreeData) {
        itemView.setOnClickListener(ClickDispatchListener(1, data, this))
    }

    /** A tap on [view] runs the action of the guarantee's bottom container. */
    fun bindBottomContainer(view: View, container: OnTimeOrFree.BottomContainer) {
        view.setOnClickListener(container.rightButton?.clickAction?.let { com.application.zomato.activities.ClickDispatchListener(container, 5, this, it) })
    }

    /** Flips the guarantee's selection and tells the listener. */
    fun handleOnTimeOrFree(data: CartOnTimeOrFreeData) {
        val selected = data.selected != true
        data.selected = selected
        listener.onOnTimeOrFreeToggled(selected, data.amount ?: 0.0, data.itemName.orEmpty(), data.applyPopupObject)
    }
}
