package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.SuperHitCarouselData

/**
 * The super-hit dishes carousel; a touch stops its auto scroll.
 */
class SuperHitCarouselVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var carouselData: SuperHitCarouselData? = null

    private val autoScrollHandler = Handler(Looper.getMainLooper())

    /**
     * Drops every pending auto-scroll step.
     */
    fun releaseAndClear() {
        autoScrollHandler.removeCallbacksAndMessages(null)
    }
}
