package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener

/**
 * The menu's search bar row; a tap opens the search through [listener].
 */
class SearchBarViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    fun interface Listener {
        fun onSearchBarClicked()
    }

    init {
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_SEARCH_BAR))
    }
}
