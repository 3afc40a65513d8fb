/*
 * Holds a tab header row of the restaurant page together with the listener it was built with,
 * whose one callback takes a click action that may be null.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The header of the restaurant page's tabs.
 */
class TabsHeaderViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun handleClickAction(action: ActionItemData?)
    }
}
