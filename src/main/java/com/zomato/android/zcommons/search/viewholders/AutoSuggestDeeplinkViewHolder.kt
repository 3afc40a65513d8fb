package com.zomato.android.zcommons.search.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A search suggestion that opens a link; a tap goes to [interaction].
 */
class AutoSuggestDeeplinkViewHolder(val title: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(title) {

    interface Interaction {
        fun onSuggestionClicked(text: String, postbackParams: String?, secondaryActions: List<ActionItemData>?)
    }
}
