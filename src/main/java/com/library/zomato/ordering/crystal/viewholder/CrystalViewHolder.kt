package com.library.zomato.ordering.crystal.viewholder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.library.zomato.ordering.crystal.data.CrystalRefundData

/**
 * A row of the order tracking page that shows the order's refund.
 */
class CrystalViewHolder(val view: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(view) {

    interface Interaction {
        fun onRefundClicked(data: CrystalRefundData?)
    }

    fun bind(data: CrystalRefundData) {
        view.text = listOfNotNull(data.title, data.amount).joinToString(" ")
        view.setOnClickListener(MultiActionClickListener(this, data))
    }
}
