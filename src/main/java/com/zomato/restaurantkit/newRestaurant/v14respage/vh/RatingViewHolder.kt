package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The restaurant page's rating row: the rating, its info and the user's posts about it.
 */
class RatingViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPostClicked(postId: String)
        fun onRatingInfoClicked(action: ActionItemData)
        fun onRatingTapped()
    }

    /** A rating of the row, with the button at its right (its info). */
    data class RestaurantRatingViewData(val rating: String? = null, val rightButton: ButtonData? = null)

    data class RendererData(val restaurantRatingViewData: List<RestaurantRatingViewData>? = null)

    var rendererData: RendererData? = null
        private set

    /** Shows [data]; a tap on the row runs the first rating's right button. */
    fun bind(data: RendererData?) {
        rendererData = data
        itemView.setOnClickListener(ClickDispatcher(this, 28))
    }
}
