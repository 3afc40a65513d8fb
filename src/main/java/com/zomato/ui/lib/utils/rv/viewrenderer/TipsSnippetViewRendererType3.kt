package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3

/**
 * Draws a [TipsSnippetDataType3]: the title, then one pill per amount with the picked one in
 * bold. A tap picks the amount and reports it to [interaction].
 */
class TipsSnippetViewRendererType3(private val interaction: TipsSnippetType3Interaction?) :
    BaseViewRenderer<TipsSnippetDataType3, TipsSnippetViewRendererType3.ViewHolder>(TipsSnippetDataType3::class.java) {

    interface TipsSnippetType3Interaction {
        fun onTipAmountSelected(data: TipsSnippetDataType3, amount: Int)
    }

    /**
     * Payload of a change to the tips item; [isCustomTipClosed] tells that the custom amount
     * entry was closed.
     */
    data class UpdatePayload(val isCustomTipClosed: Boolean)

    class ViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = TextView(root.context)
        val amounts = LinearLayout(root.context)

        init {
            root.orientation = LinearLayout.VERTICAL
            root.addView(title)
            root.addView(amounts)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val root = LinearLayout(parent.context)
        root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return ViewHolder(root)
    }

    override fun bindView(item: TipsSnippetDataType3, holder: ViewHolder) {
        holder.title.text = item.title?.text
        holder.amounts.removeAllViews()
        item.amounts?.forEach { amount ->
            val pill = TextView(holder.root.context)
            pill.text = amount.toString()
            pill.setTypeface(null, if (item.selectedAmount == amount) Typeface.BOLD else Typeface.NORMAL)
            pill.setOnClickListener {
                item.selectedAmount = amount
                bindView(item, holder)
                interaction?.onTipAmountSelected(item, amount)
            }
            holder.amounts.addView(pill)
        }
    }
}
