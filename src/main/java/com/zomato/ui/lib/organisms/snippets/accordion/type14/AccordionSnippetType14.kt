/*
 * A vertical view with a header text above a body that starts hidden. Taps on the header go to a
 * SnippetClickListener built with this view and the open-close type, and toggle flips the body
 * between shown and gone.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener

/**
 * An accordion of type 14: a tap on its header opens or closes its body.
 */
class AccordionSnippetType14(context: Context) : LinearLayout(context) {

    val header: TextView = TextView(context).also { addView(it) }
    val body: LinearLayout = LinearLayout(context).also { it.visibility = View.GONE; addView(it) }

    init {
        orientation = VERTICAL
        header.setOnClickListener(SnippetClickListener(this, SnippetClickListener.ACCORDION14_OPEN_CLOSE))
    }

    fun toggle() {
        body.visibility = if (body.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
