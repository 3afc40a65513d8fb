package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A menu row with one button: a tap on the button hands its data to [listener], a tap elsewhere on
 * the row reaches it without any.
 */
class ButtonSnippetViewHolder(itemView: View, val button: ZButton, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    fun interface Listener {
        fun onButtonClicked(buttonData: ButtonData?)
    }

    init {
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_CART_BUTTON))
    }

    fun bind(data: ButtonData) {
        button.text = data.text
        button.setOnClickListener(SwitchClickListener(10, this, data))
    }
}
