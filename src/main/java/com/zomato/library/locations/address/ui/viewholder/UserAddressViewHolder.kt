package com.zomato.library.locations.address.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.crystal.view.snippets.viewholder.SnippetButtonHelper
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.items.UserAddressItem

/** A saved address row showing [addressItem]; [infoIcon] sits in [itemContainer]. */
class UserAddressViewHolder(itemView: View, val itemContainer: View, val infoIcon: View) : RecyclerView.ViewHolder(itemView) {
    var addressItem: UserAddressItem? = null
        private set

    /** Shows [item]; a tap on the row selects its address in [activity]. */
    fun bind(item: UserAddressItem, activity: UserAddressesActivity) {
        addressItem = item
        itemContainer.setOnClickListener(SnippetButtonHelper(15, this, activity))
    }
}
