package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data

/**
 * A radio button of type 3 with a button of its own; a tap on [buttonView] is tracked as a click on that button.
 */
class RadioButtonType3Holder(itemView: View, val listener: Listener, buttonView: View? = null) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data)
    }

    var data: ZRadioButton3Data? = null

    val clickAction: ButtonData?
        get() = data?.buttonData

    init {
        buttonView?.setOnClickListener(SnippetClickListener(this, SnippetClickListener.RADIOBUTTON_TYPE3))
    }
}
