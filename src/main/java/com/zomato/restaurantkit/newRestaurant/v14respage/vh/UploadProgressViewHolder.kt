package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The progress of the user's photo upload on the restaurant page, with a cancel button.
 */
class UploadProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener

    data class UploadProgressData(val state: Int? = null)

    var listener: Listener? = null
    var uploadProgressData: UploadProgressData? = null
}
