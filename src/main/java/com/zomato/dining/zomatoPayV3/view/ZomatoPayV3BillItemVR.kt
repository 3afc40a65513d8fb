/*
 * Renders ZomatoPayV3BillItemData rows for UniversalAdapter. createViewHolder builds a horizontal
 * row in code and keeps its two text views in the ViewHolder. bindView fills those views for each
 * item, so binding does no view lookups.
 */
package com.zomato.dining.zomatoPayV3.view

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.dining.zomatoPayV3.ZomatoPayV3BillItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Draws a bill line as its title with the amount at the end.
 */
class ZomatoPayV3BillItemVR : BaseViewRenderer<ZomatoPayV3BillItemData, ZomatoPayV3BillItemVR.ViewHolder>(ZomatoPayV3BillItemData::class.java) {

    class ViewHolder(val row: LinearLayout, val title: TextView, val amount: TextView) : RecyclerView.ViewHolder(row)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        /**
         * The same padding is used on all four sides, taken from the extra spacing dimension.
         */
        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        val title = TextView(context)
        val amount = TextView(context)
        val row = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            // Width 0 with weight 1 lets the title take the space the amount leaves, which keeps
            // the amount at the row's end.
            addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(amount)
        }
        return ViewHolder(row, title, amount)
    }

    override fun bindView(item: ZomatoPayV3BillItemData, holder: ViewHolder) {
        // Both texts are set on every bind because holders are reused for other rows.
        holder.title.text = item.title
        holder.amount.text = item.amountText
    }
}
