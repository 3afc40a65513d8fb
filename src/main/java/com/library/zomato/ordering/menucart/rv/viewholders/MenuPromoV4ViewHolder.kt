package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.library.zomato.ordering.menucart.rv.data.PromoCarouselData

/**
 * A promo card of the menu (V4); a tap hands its promo to [listener], then tells [clickCallback].
 */
class MenuPromoV4ViewHolder(itemView: View, val listener: MenuPromoListener?, val clickCallback: ClickCallback?) :
    RecyclerView.ViewHolder(itemView) {

    fun interface ClickCallback {
        fun onClicked()
    }

    var data: PromoCarouselData.Promo? = null

    init {
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_SNIPPET_UPDATE_LOCATION))
    }
}
