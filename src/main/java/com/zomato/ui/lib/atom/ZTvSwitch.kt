/*
 * Builds both options in code and adds them to this layout, first option first. Only secondOption
 * gets a click handler, a SnippetClickListener tagged TOGGLE_SWITCH.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener

/**
 * A two-option text switch; the first option is selected at first.
 */
class ZTvSwitch(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onOptionSelected(index: Int)
    }

    var listener: Listener? = null
    /**
     * Property initializers run in order, which fixes the options' order in the row.
     */
    val firstOption: TextView = TextView(context).also { it.isSelected = true; addView(it) }
    val secondOption: TextView = TextView(context).also { addView(it) }

    init {
        secondOption.setOnClickListener(SnippetClickListener(this, SnippetClickListener.TOGGLE_SWITCH))
    }
}
