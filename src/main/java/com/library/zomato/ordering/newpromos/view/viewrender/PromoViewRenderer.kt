/*
 * Renders PromoVHData cards as plain TextViews showing the voucher's title, or its code when the
 * title is missing. Each card's click goes to a ClickDispatchListener built with this renderer and
 * the item, and bindPromo hands that card's code to onPromoSelected.
 */
package com.library.zomato.ordering.newpromos.view.viewrender

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ClickDispatchListener
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Draws the promo cards; a tapped card's code goes to [onPromoSelected].
 */
class PromoViewRenderer(private val onPromoSelected: (String?) -> Unit) :
    BaseViewRenderer<PromoVHData, RecyclerView.ViewHolder>(PromoVHData::class.java) {

    override fun createViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun bindView(item: PromoVHData, holder: RecyclerView.ViewHolder) {
        (holder.itemView as TextView).text = item.voucher.title ?: item.voucher.voucherCode
        holder.itemView.setOnClickListener(ClickDispatchListener(10, this, item))
    }

    /**
     * The code passed on may be null when the voucher has none.
     */
    fun bindPromo(data: PromoVHData) = onPromoSelected(data.voucher.voucherCode)
}
