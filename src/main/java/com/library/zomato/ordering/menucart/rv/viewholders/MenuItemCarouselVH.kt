package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.library.zomato.jumbo2.ActionRunnable

/**
 * A menu item's image carousel that moves on by itself every [AUTO_SCROLL_INTERVAL_MS].
 */
class MenuItemCarouselVH(itemView: View, val viewPager: ViewPager2) : RecyclerView.ViewHolder(itemView) {

    /** Where the carousel stands, kept with the item so it resumes there when rebound. */
    class CarouselData(var carouselCurrentPosition: Int = 0)

    var carouselData: CarouselData? = null

    var carouselItems: List<Any> = emptyList()

    /** Told each time the carousel moves. */
    var onPositionChanged: ((Int) -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())

    private val advance = object : Runnable {
        override fun run() {
            ActionRunnable(this@MenuItemCarouselVH, 7).run()
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL_MS)
        }
    }

    fun bind(data: CarouselData, items: List<Any>) {
        carouselData = data
        carouselItems = items
        viewPager.setCurrentItem(data.carouselCurrentPosition, false)
        handler.removeCallbacks(advance)
        if (items.size > 1) handler.postDelayed(advance, AUTO_SCROLL_INTERVAL_MS)
    }

    fun onCarouselPositionChanged() {
        carouselData?.let { onPositionChanged?.invoke(it.carouselCurrentPosition) }
    }

    fun unbind() {
        handler.removeCallbacks(advance)
    }

    companion object {
        const val AUTO_SCROLL_INTERVAL_MS = 3000L
    }
}
