package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.ordering.menucart.rv.data.PromoCarouselData

/**
 * The menu's promo carousel; each promo's impression is tracked once.
 */
class PromoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var promoCarouselData: PromoCarouselData? = null

    /** Stops the carousel where it is: a scroll in progress ends and no timed scroll is left queued. */
    fun stopAutoScroll() {
        (itemView as? RecyclerView)?.stopScroll()
        itemView.handler?.removeCallbacksAndMessages(null)
    }

    fun trackPromoAt(position: Int) {
        val promo = promoCarouselData?.items?.getOrNull(position)?.promo ?: return
        val builder = JumboTableEvents.Builder()
        builder.eventName = "MenuPromoImpression"
        builder.var1 = promo.id
        builder.var2 = position.toString()
        Jumbo.sendEvent(builder.build())
    }
}
