/*
 * Binds the on-time-or-free row. bind stores the data, sets the checkbox from data.selected and
 * attaches click listeners to the checkbox and, when the data has one, to the suffix button the
 * caller passes in.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.CheckBox
import com.application.zomato.R
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The on-time-or-free row; the button after its subtitle goes to [listener].
 */
class CartV2OnTimeOrFreeViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onSuffixClicked(action: ActionItemData?)
        fun onOnTimeOrFreeCheckChanged(isChecked: Boolean, amount: Double, itemName: String, applyPopup: AlertData?, snippetType: String)
    }

    val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)

    /**
     * Kept from the last bind so that the click listeners, which are given this holder, can reach
     * the current row's data.
     */
    var data: CartOnTimeOrFreeData? = null

    fun bind(data: CartOnTimeOrFreeData, suffixButton: View) {
        this.data = data
        // A null selected counts as unchecked.
        checkBox.isChecked = data.selected == true
        checkBox.setOnClickListener(CartClickListener(this, 4))
        data.subtitleData?.suffixButton?.let { suffixButton.setOnClickListener(ClickDispatchListener(7, it, this)) }
    }
}
