/*
 * A list row holder of an accordion that keeps a listener to be told which expanded item, with its
 * title and action, was tapped.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An accordion of type 10.
 */
class AccordionType10Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onZAccordionSnippetType10ItemClicked(item: AccordionSnippetDataType10ExpandedContainerItemData)
    }

    var listener: Listener? = null
}
