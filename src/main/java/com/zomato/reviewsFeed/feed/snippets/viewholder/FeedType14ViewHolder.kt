package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A feed snippet of type 14, with a left icon that can be selected.
 */
class FeedType14ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun leftIconClicked()
    }

    class Data(val leftIcon: ButtonData?) {
        var selectedIcon: ButtonData? = null
    }

    var listener: Listener? = null
    var data: Data? = null

    /**
     * Shows the data again: the row is marked selected while its icon is.
     */
    fun refresh() {
        itemView.isSelected = data?.selectedIcon != null
    }
}
