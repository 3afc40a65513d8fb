package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A dish tag's row; its taps go to a [DishTagListener].
 */
class DishTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface DishTagListener
}
