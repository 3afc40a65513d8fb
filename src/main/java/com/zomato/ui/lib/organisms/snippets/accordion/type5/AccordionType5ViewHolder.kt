package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener

/**
 * An accordion of type 5: a tap on [header] opens or closes [body].
 */
class AccordionType5ViewHolder(itemView: View, val header: View, val body: View) : RecyclerView.ViewHolder(itemView) {

    init {
        header.setOnClickListener(SnippetClickListener(this, SnippetClickListener.ACCORDION5_OPEN_CLOSE))
    }

    fun toggle() {
        body.visibility = if (body.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
