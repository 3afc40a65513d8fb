package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A radio button of type 6; a tap on it is tracked as a click on its button.
 */
class RadioButtonType6ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var clickAction: ButtonData? = null

    init {
        itemView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.RADIOBUTTON_TYPE6))
    }
}
