package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.library.zomato.ordering.menucart.rv.data.PromoCarouselData

/**
 * A promo ticket of the menu; a tap hands its promo to [listener].
 */
class PromoTicketViewHolder(itemView: View, val listener: MenuPromoListener?) : RecyclerView.ViewHolder(itemView) {

    var data: PromoCarouselData.Promo? = null

    init {
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_CART_BUTTONS_PROMO_SNIPPET))
    }
}
