package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.ClickDispatchListener
import com.bumptech.glide.Glide
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * A card of ordered items under a header image; a tap on the image hands its action to [listener].
 */
class ItemsCardViewHolder(itemView: View, val headerImage: ImageView, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun orderItemHeaderImageClicked(action: ActionItemData?)

        fun onIndividualItemCardTapped(item: MenuItemData, orderItem: OrderItem)
    }

    fun bindHeaderImage(imageData: ImageData) {
        Glide.with(headerImage).load(imageData.url).into(headerImage)
        headerImage.setOnClickListener(SwitchClickListener(8, this, imageData))
    }

    /** A tap on [card] opens [orderItem]'s dish; a line whose dish is not on the menu does nothing. */
    fun bindItemCard(card: View, menuItem: MenuItemData?, orderItem: OrderItem) {
        card.setOnClickListener(ClickDispatchListener(menuItem, 4, this, orderItem))
    }
}
