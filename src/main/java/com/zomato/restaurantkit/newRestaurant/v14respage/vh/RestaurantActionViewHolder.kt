package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.ClickDispatchListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * An action button of the restaurant page (directions, call, share ...); a tap goes to [listener].
 */
class RestaurantActionViewHolder(val button: TextView, val listener: Listener?) : RecyclerView.ViewHolder(button) {

    interface Listener {
        /** [fromMenu] tells whether the tap came from the page's overflow menu. */
        fun onActionItemClicked(actionItemData: ActionItemData, fromMenu: Boolean)
    }

    fun bind(data: ButtonData) {
        button.text = data.text
        button.setOnClickListener(data.clickAction?.let { ClickDispatchListener(this, 17, it, data) })
    }
}
