package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import android.widget.TextView
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionListener
import com.zomato.android.zcommons.search.viewholders.AutoSuggestDeeplinkViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Draws search suggestions that open a link; a tap goes to [interaction] with the suggestion's text.
 */
class AutoSuggestDeeplinkRenderer(private val interaction: AutoSuggestDeeplinkViewHolder.Interaction?) :
    BaseViewRenderer<AutoSuggestDeeplinkRenderer.Data, AutoSuggestDeeplinkViewHolder>(Data::class.java) {

    class Data(val data: Suggestion) : UniversalRvData

    /** A suggestion: its title, the search it repeats, its link and what runs with it. */
    class Suggestion(
        val title: TextData? = null,
        val recentSearchData: String? = null,
        val clickAction: ActionItemData? = null,
        val secondaryClickActions: List<ActionItemData>? = null,
    )

    override fun createViewHolder(parent: ViewGroup) = AutoSuggestDeeplinkViewHolder(TextView(parent.context), interaction)

    override fun bindView(item: Data, holder: AutoSuggestDeeplinkViewHolder) {
        val text = item.data.title?.text ?: ""
        holder.title.text = text
        holder.itemView.setOnClickListener(ClickActionListener(holder, text, item, item.data.clickAction, 3))
    }
}
