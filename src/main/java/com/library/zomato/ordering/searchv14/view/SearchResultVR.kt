/*
 * Shows SearchResultData rows. createViewHolder builds a padded vertical card in code that holds a
 * bold title and a subtitle. bindView fills their text and sets a click that resolves the item's
 * action against the fragment's activity.
 */
package com.library.zomato.ordering.searchv14.view

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.SearchResultData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * A result as a card with its title and subtitle; a tap runs its action from [fragment]'s page.
 */
class SearchResultVR(private val fragment: Fragment) : BaseViewRenderer<SearchResultData, SearchResultVR.ViewHolder>(SearchResultData::class.java) {

    /**
     * Holds the two text views so that binding needs no view lookups.
     */
    class ViewHolder(itemView: View, val title: TextView, val subtitle: TextView) : RecyclerView.ViewHolder(itemView)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        /**
         * Inside apply, typeface is the TextView's current one, made bold here.
         */
        val title = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
        val subtitle = TextView(context)
        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(context.getColor(R.color.sushi_grey_100))
            // RecyclerView layout params, full width, so the card spans its column.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(subtitle)
        }
        return ViewHolder(card, title, subtitle)
    }

    override fun bindView(item: SearchResultData, holder: ViewHolder) {
        holder.title.text = item.title?.text
        holder.subtitle.text = item.subtitle?.text
        // Replaced on every bind so that a recycled card runs the newly bound item's action. The
        // activity is read at tap time and passed as is, even when it is null.
        holder.itemView.setOnClickListener { ActionItemResolver.resolve(item.clickAction, fragment.activity) }
    }
}
