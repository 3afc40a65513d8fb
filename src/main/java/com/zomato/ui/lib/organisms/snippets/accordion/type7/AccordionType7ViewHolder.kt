package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener

/**
 * An accordion of type 7: a tap on its header expands or collapses [body] and turns [iconView].
 */
class AccordionType7ViewHolder(itemView: View, val iconView: View?, val body: View) : RecyclerView.ViewHolder(itemView) {

    var listener: AccordionSnippetType7.Listener? = null
    var data: AccordionSnippetType7.Data? = null

    init {
        itemView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.ACCORDION7_INTERACTION))
    }

    fun setTapEnabled(enabled: Boolean) {
        itemView.isClickable = enabled
    }

    fun bindExpanded(expanded: Boolean) {
        body.visibility = if (expanded) View.VISIBLE else View.GONE
    }
}
