/*
 * Binds a recommended search's title to a single text view that is also the row's tap target.
 */
package com.zomato.android.zcommons.search.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.ClickDispatchListener
import com.zomato.android.zcommons.search.data.AutoSuggestData

/**
 * A recommended search; a tap opens its link through [listener].
 */
class AutoSuggestRecommendedViewHolder(val title: TextView, val listener: AutoSuggestListener?) : RecyclerView.ViewHolder(title) {

    fun bind(item: AutoSuggestData.RecommendedSearchDataItem) {
        title.text = item.title?.text
        // Reset on every bind, so a recycled row dispatches for the item it now shows.
        title.setOnClickListener(ClickDispatchListener(this, 12, item, null))
    }
}
