package com.zomato.ui.atomiclib.molecules

import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener

/**
 * A checkable row; a tap anywhere on it checks its radio button.
 */
class CheckableHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {

    val radioButton: RadioButton = RadioButton(row.context).also { row.addView(it) }

    init {
        row.setOnClickListener(SnippetClickListener(this, SnippetClickListener.CHECKABLEHOLDER_TOGGLE))
    }
}
