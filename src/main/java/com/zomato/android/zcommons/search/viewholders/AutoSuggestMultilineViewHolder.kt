/*
 * Rebuilds a vertical stack of a title and one text view per action button on each bind, and keeps
 * the bound data for suggestionData to read back.
 */
package com.zomato.android.zcommons.search.viewholders

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.ClickDispatchListener
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer

/**
 * A multi-line suggestion with its action buttons; a button opens its link through [listener].
 */
class AutoSuggestMultilineViewHolder(val container: LinearLayout, val listener: AutoSuggestListener?) : RecyclerView.ViewHolder(container) {

    /**
     * Set only by bind; reading it or suggestionData before the first bind throws.
     */
    lateinit var rendererData: AutoSuggestionGenericRenderer.Data

    val suggestionData: AutoSuggestData.SuggestionItem?
        get() = rendererData.data

    fun bind(item: AutoSuggestionGenericRenderer.Data) {
        rendererData = item
        container.orientation = LinearLayout.VERTICAL
        // A recycled holder still has the last row's views, so they are cleared first.
        container.removeAllViews()
        container.addView(TextView(container.context).apply { text = item.data.title?.text })
        // With no buttons, or a null list, only the title is shown.
        item.data.actionButtons?.forEach { button ->
            container.addView(TextView(container.context).apply {
                text = button.text
                setOnClickListener(ClickDispatchListener(this@AutoSuggestMultilineViewHolder, 11, button, button))
            })
        }
    }
}
