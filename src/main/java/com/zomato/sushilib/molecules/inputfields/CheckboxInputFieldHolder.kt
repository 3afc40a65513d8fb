package com.zomato.sushilib.molecules.inputfields

import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener

/**
 * An input field row with a check box; a tap anywhere on the row toggles the box.
 */
class CheckboxInputFieldHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {

    val checkBox: CheckBox? = CheckBox(row.context).also { row.addView(it) }

    init {
        row.setOnClickListener(SnippetClickListener(this, SnippetClickListener.TOGGLE_CHECKBOX))
    }
}
