package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * A card of ordered items under a header image; a tap on the image hands its action to [listener].
 */
class ItemsCardViewHolder(itemView: View, val headerImage: ImageView, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun orderItemHeaderImageClicked(action: ActionItemData?)
    }

    fun bindHeaderImage(imageData: ImageData) {
        Glide.with(headerImage).load(imageData.url).into(headerImage)
        headerImage.setOnClickListener(SwitchClickListener(8, this, imageData))
    }
}
