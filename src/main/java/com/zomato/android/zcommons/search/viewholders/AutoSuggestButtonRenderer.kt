/*
 * Builds suggestion-card rows in code and leaves the binding to the holder. createViewHolder lays
 * out a horizontal row with a title and a button. It then gives the holder this renderer's
 * listener.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.data.AutoSuggestButtonData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class AutoSuggestButtonRenderer(private val listener: AutoSuggestButtonViewHolder.SuggestionListener?) :
    BaseViewRenderer<AutoSuggestButtonData, AutoSuggestButtonViewHolder>(AutoSuggestButtonData::class.java) {

    override fun createViewHolder(parent: ViewGroup): AutoSuggestButtonViewHolder {
        val context = parent.context
        val title = TextView(context)
        val button = Button(context)
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // Full width and wrap height, the params a RecyclerView child needs.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // Width 0 with weight 1 lets the title take all the space the button leaves, so the
            // button sits at the row's end and a long title wraps instead of pushing it out.
            addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(button)
        }
        return AutoSuggestButtonViewHolder(row, title, button).also { it.suggestionListener = listener }
    }

    override fun bindView(item: AutoSuggestButtonData, holder: AutoSuggestButtonViewHolder) = holder.bind(item)
}
