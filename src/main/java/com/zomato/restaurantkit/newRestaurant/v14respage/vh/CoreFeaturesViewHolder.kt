/*
 * Row holder that keeps only its view and the listener asked to open the core-features sheet.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The restaurant page's core features.
 */
class CoreFeaturesViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        /**
         * The deeplink may be null, and implementations must accept that.
         */
        fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink: String?)
    }
}
