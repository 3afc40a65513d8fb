/*
 * Renders PillData rows as padded TextViews. A tap flips isApplied on the FilterItem itself and
 * restyles the pill, without notifying the adapter.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * A filter choice as a pill; a tap applies or un-applies it. Applied pills are drawn activated.
 */
class PillRenderer : BaseViewRenderer<PillRenderer.PillData, PillRenderer.ViewHolder>(PillData::class.java) {

    /** A pill of a filter list; [data] is the filter item it applies. */
    class PillData(val data: Any?) : UniversalRvData

    class ViewHolder(val pill: TextView) : RecyclerView.ViewHolder(pill)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val pill = TextView(context).apply {
            // Vertical padding is half the horizontal padding; with a 16px base the padding is 16,
            // 8, 16, 8.
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(pill)
    }

    override fun bindView(item: PillData, holder: ViewHolder) {
        // A payload that is not a FilterItem gives an empty pill that shows as unapplied and
        // ignores taps.
        val filter = item.data as? FilterObject.FilterItem
        holder.pill.text = filter?.textData?.text
        show(holder.pill, filter?.isApplied == true)
        holder.pill.setOnClickListener {
            if (filter != null) {
                // The change is kept in the shared item, so a rebind after scrolling shows the new
                // state, and any holder of that list sees it.
                filter.isApplied = !filter.isApplied
                show(holder.pill, filter.isApplied)
            }
        }
    }

    private fun show(pill: TextView, applied: Boolean) {
        // Activated state and background colour are set together so that selectors and colour
        // agree: grey_200 when applied, grey_100 otherwise.
        pill.isActivated = applied
        pill.setBackgroundColor(pill.context.getColor(if (applied) R.color.sushi_grey_200 else R.color.sushi_grey_100))
    }
}
