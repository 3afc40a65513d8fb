/*
 * Shows each SearchSectionHeaderData as one bold 18sp TextView row holding its section's title.
 */
package com.library.zomato.ordering.searchv14.view

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.data.SearchSectionHeaderData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class SearchSectionHeaderVR : BaseViewRenderer<SearchSectionHeaderData, SearchSectionHeaderVR.ViewHolder>(SearchSectionHeaderData::class.java) {

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val title = TextView(parent.context).apply {
            // The TextView's own current typeface, made bold.
            setTypeface(typeface, Typeface.BOLD)
            textSize = 18f
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(title)
    }

    override fun bindView(item: SearchSectionHeaderData, holder: ViewHolder) {
        // A null title sets null, which clears the old text from a recycled row.
        holder.title.text = item.section.title?.text
    }
}
