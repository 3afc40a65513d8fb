/*
 * Binds an offer-available strip. bind writes the title only when the root view is a TextView;
 * otherwise the title is skipped but the click listener is still set.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CartOfferAvailableStripData
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The strip telling that an offer is available; a tap hands its action to [listener].
 */
class OfferStripViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onOfferStripClicked(action: ActionItemData?)
    }

    fun bind(data: CartOfferAvailableStripData) {
        (itemView as? TextView)?.text = data.getTitle()?.text
        // A fresh listener built from this holder and the data replaces the previous one on each
        // bind, so a recycled row drops the old data's handler.
        itemView.setOnClickListener(SwitchClickListener(6, this, data))
    }
}
