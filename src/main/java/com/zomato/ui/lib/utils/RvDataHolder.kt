package com.zomato.ui.lib.utils

import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * A list row that stands for data still to come (an error or an empty page); a tap asks [listener] to load again.
 */
class RvDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun refresh()

        fun onTooltipClicked(action: ActionItemData?, data: BaseTooltipData)
    }

    interface Interaction {
        fun onTooltipItemClicked(action: ActionItemData?, item: com.zomato.ui.atomiclib.data.tooltip.TooltipType1ItemData?)
    }

    var listener: Listener? = null
    var interaction: Interaction? = null

    /** A tap on [view] hands [item] and its action to [interaction]. */
    fun bindTooltipItem(view: View, item: com.zomato.ui.atomiclib.data.tooltip.TooltipType1ItemData?) {
        view.setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(20, this, item))
    }

    /** A tap on [view] shows the tooltip's action through [listener]. */
    fun bindTooltip(view: View, data: TooltipDataType2) {
        view.setOnClickListener(SnippetClickListener(14, this, data))
    }

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 18))
    }
}
