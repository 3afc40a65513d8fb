package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener

/**
 * A dish offered in place of one in the order; a tap asks [listener] to replace that dish with it.
 */
class RecommendedItemV3ViewHolder(itemView: View, val hapticView: View?, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    fun interface Listener {
        fun replaceItem(id: String, count: Int, parentId: String)
    }

    /** The dish offered, and the dish of the order it would replace ([count] of it). */
    data class Data(val id: String?, val parentMenuItemData: ParentItem?)

    data class ParentItem(val id: String?, val count: Int?)

    var data: Data? = null

    init {
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_RECOMMENDED_ITEM_ADD))
    }
}
