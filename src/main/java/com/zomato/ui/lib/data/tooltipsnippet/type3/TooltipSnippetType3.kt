/*
 * A TextView that shows the title of its data. It registers a snippet click listener when it is
 * built.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type3

import android.content.Context
import android.widget.TextView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A tooltip snippet of type 3 that shows its title; a tap goes to the listener.
 */
class TooltipSnippetType3(context: Context) : TextView(context) {

    class Data(val title: String? = null, val clickAction: ActionItemData? = null)

    interface Listener {
        fun onTooltipSnippetType3Clicked(data: Data?)
    }

    var listener: Listener? = null
    var data: Data? = null
        set(value) {
            field = value
            // Setting data updates the shown text at once, and null data or a null title clears
            // it.
            text = value?.title
        }

    init {
        // Set in init, so every instance has its click listener before any data arrives.
        setOnClickListener(SnippetClickListener(this, SnippetClickListener.TOOLTIP_TYPE3_CLICK))
    }
}
