package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A radio button of type 4; a tap on it is tracked as a click on its button.
 */
class RadioButtonType4ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var clickAction: ButtonData? = null

    init {
        itemView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.RADIOBUTTON_TYPE4))
    }
}
