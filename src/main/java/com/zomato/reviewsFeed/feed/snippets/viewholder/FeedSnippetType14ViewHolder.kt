package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.ui.atomiclib.data.IconData

/**
 * A feed snippet of type 14: the icon it shows turns into its right icon when that is tapped.
 */
class FeedSnippetType14ViewHolder(val iconView: TextView) : RecyclerView.ViewHolder(iconView) {

    interface Listener {
        fun rightIconClicked()
    }

    class Data(val icon: IconData? = null, val rightIcon: IconData? = null) {
        var selectedIcon: IconData? = icon
    }

    var listener: Listener? = null
    var data: Data? = null
        set(value) {
            field = value
            updateIcon()
        }

    init {
        iconView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.FEED_SNIPPET_TYPE_14))
    }

    /** Draws the selected icon. */
    fun updateIcon() {
        iconView.text = data?.selectedIcon?.code
    }
}
