package com.zomato.ui.lib.organisms.searchbar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener

/**
 * A search bar row; a tap opens the search through the listener.
 */
class SearchBarHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onSearchBarClicked()
    }

    init {
        itemView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.SEARCHBAR_CLICK))
    }
}
