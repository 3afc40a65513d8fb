package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/**
 * A menu item with an image flipper.
 */
class MenuItemWithCarouselVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var flipperCarousel: MenuItemFlipperCarousel? = itemView.findViewById(R.id.flipper_carousel)

    /**
     * Stops the flipper and drops its pages.
     */
    fun releaseAndClearFlipper() {
        flipperCarousel?.apply {
            stopFlipping()
            removeAllViews()
        }
    }
}
