package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationItemData

/**
 * A customisation option with its image (V3 layout); a tap picks it through [listener].
 */
class CustomisationGroupWithImageV3ViewHolder(itemView: View, val listener: CustomisationItemListener) : RecyclerView.ViewHolder(itemView) {

    var data: MenuCustomisationItemData? = null

    init {
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_ITEM_CART))
    }
}
