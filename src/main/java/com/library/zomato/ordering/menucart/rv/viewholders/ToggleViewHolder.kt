package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener

/**
 * A cart row with a switch (send cutlery): a tap anywhere on the row flips the switch, whose
 * changes go to [listener].
 */
class ToggleViewHolder(itemView: View, val compoundButton: CompoundButton, listener: CompoundButton.OnCheckedChangeListener?) :
    RecyclerView.ViewHolder(itemView) {
    init {
        compoundButton.setOnCheckedChangeListener(listener)
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_SEND_FULL_CUTLERY))
    }
}
