package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener

/**
 * A cart row with a checkbox (save the delivery address): a tap anywhere on the row flips it,
 * and its changes go to [listener].
 */
class CartToggleViewHolder(itemView: View, val compoundButton: CompoundButton, listener: CompoundButton.OnCheckedChangeListener?) :
    RecyclerView.ViewHolder(itemView) {
    init {
        compoundButton.setOnCheckedChangeListener(listener)
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_DELIVERY_ADDRESS_SAVE_ROOT))
    }
}
