package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The restaurant page's rating row: the rating, its info and the user's posts about it.
 */
class RatingViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPostClicked(postId: String)
        fun onRatingInfoClicked(action: ActionItemData)
        fun onRatingTapped()
    }
}
