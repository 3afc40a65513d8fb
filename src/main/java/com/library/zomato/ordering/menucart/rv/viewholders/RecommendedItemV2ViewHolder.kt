package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/**
 * A recommended dish's card; a tap on it opens the dish through [listener].
 */
class RecommendedItemV2ViewHolder(itemView: View, val listener: MenuItemImageClickListener) : RecyclerView.ViewHolder(itemView) {

    var data: MenuItemData? = null

    init {
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_RECOMMENDED_ITEM))
    }
}
