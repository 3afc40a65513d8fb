/*
 * bind shows a ButtonData's text. When the data has a click action, it enables the button and sets
 * a ClickActionDispatcher carrying this holder, 23, the action and the data. The listener is a var
 * and can be replaced at any time.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.appicon.ClickActionDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * An action button on the restaurant page; a tap hands the button's click action to
 * [actionItemClickListener].
 */
class ResActionButtonViewHolder(
    val button: Button,
    var actionItemClickListener: ActionItemClickListener? = null,
) : RecyclerView.ViewHolder(button) {

    interface ActionItemClickListener {
        fun onActionItemClicked(actionItemData: ActionItemData, openInMenu: Boolean)
    }

    fun bind(data: ButtonData?) {
        // Null data sets null text.
        button.text = data?.text
        val action = data?.clickAction
        // Null data, or data without a click action, disables the button and clears its listener,
        // so a recycled holder keeps no handler from an earlier bind.
        button.isEnabled = action != null
        button.setOnClickListener(if (action != null) ClickActionDispatcher(this, 23, action, data) else null)
    }
}
