package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData

/**
 * The header of a dish's add-ons section; a tap opens or closes the section through [listener].
 */
class AddOnsViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onAddOnsCollapsibleClicked(position: Int, data: AddOnsCollapsibleData)
    }

    fun bind(data: AddOnsCollapsibleData) {
        itemView.setOnClickListener(SwitchClickListener(5, this, data))
    }
}
