package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data

/**
 * A radio button of type 3 with a button of its own.
 */
class RadioButtonType3Holder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data)
    }
}
