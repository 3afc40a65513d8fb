/*
 * Binds one AutoSuggestButtonData to a title and a button. A button tap goes to a
 * SwitchingClickListener built with this holder and the button's data.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.view.SwitchingClickListener
import com.zomato.android.zcommons.search.data.AutoSuggestButtonData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A suggestion card; its button goes to [suggestionListener].
 */
class AutoSuggestButtonViewHolder(itemView: View, val title: TextView, val button: Button) : RecyclerView.ViewHolder(itemView) {

    interface SuggestionListener {
        fun autoSuggestActionButtonCardButtonClicked(buttonData: ButtonData)
    }

    /**
     * Set by AutoSuggestButtonRenderer right after the holder is made.
     */
    var suggestionListener: SuggestionListener? = null

    fun bind(data: AutoSuggestButtonData) {
        title.text = data.title?.text
        val buttonData = data.button
        // With no button data, the button is hidden and its click listener is cleared, so a
        // recycled holder keeps no stale action from its last row.
        button.visibility = if (buttonData == null) View.GONE else View.VISIBLE
        button.text = buttonData?.text
        button.setOnClickListener(buttonData?.let { SwitchingClickListener(SwitchingClickListener.SUGGESTION_BUTTON_CARD_BUTTON_CLICK, it, this) })
    }
}
