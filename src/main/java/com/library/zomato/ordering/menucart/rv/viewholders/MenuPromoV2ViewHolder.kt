package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.library.zomato.ordering.menucart.rv.data.PromoCarouselData

/**
 * A promo card of the menu (V2); a tap hands its promo to [listener].
 */
class MenuPromoV2ViewHolder(itemView: View, val listener: MenuPromoListener?) : RecyclerView.ViewHolder(itemView) {

    var data: PromoCarouselData.Promo? = null

    init {
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_SNIPPET_LOCATION))
    }
}
