package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.SwitchTaskRunnable
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.ordering.data.MenuPromoV6Data

/**
 * A menu carousel whose pages are moved by the auto-scroll runnable; currentPage is the page shown.
 */
class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var viewPager: CarouselRecyclerView? = itemView.findViewById(R.id.view_pager)

    var currentPage = 0

    var promoCards: List<MenuPromoV6Data> = emptyList()
        private set

    /**
     * Takes [cards] as the carousel's promo cards; the promo of the first one, which is seen first,
     * has its impression tracked once.
     */
    fun bind(cards: List<MenuPromoV6Data>) {
        promoCards = cards
        SwitchTaskRunnable.trackPromo(cards.firstOrNull(), this)
    }

    fun trackPromoImpression(position: Int) {
        val promo = promoCards.getOrNull(position)?.promo ?: return
        val builder = JumboTableEvents.Builder()
        builder.eventName = "MenuPromoImpression"
        builder.var1 = promo.id
        builder.var2 = position.toString()
        Jumbo.sendEvent(builder.build())
    }
}
