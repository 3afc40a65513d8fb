/*
 * Shows one image of a looping media carousel at a time. setData stores the carousel and shows
 * position 0. showPage wraps any position into the list and sets that item's media as the image
 * when it is an ImageData. It then posts a DeferredPositionTask with the unwrapped position and
 * PREFETCH_NEIGHBOURS, which runs after the current main-thread work.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.view.DeferredPositionTask
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * A restaurant card's looping media carousel: [showPage] shows a page's image and prefetches its neighbours'.
 */
class ResCardCarouselView11 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var carouselData: ZV2ResCardCarouselData11? = null
        private set

    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(data: ZV2ResCardCarouselData11?) {
        carouselData = data
        showPage(0)
    }

    /** The carousel loops: any [position] maps into its items; -1 when it has none. */
    fun getActualPosition(position: Int): Int {
        val size = carouselData?.mediaCarousel?.size ?: 0
        // floorMod keeps negative positions in range: with 3 items, position -1 gives 2 and
        // position 7 gives 1.
        return if (size == 0) -1 else Math.floorMod(position, size)
    }

    fun showPage(position: Int) {
        val index = getActualPosition(position)
        // With no items, the image view is left as it was and nothing is posted.
        if (index < 0) return
        UiUtils.setImageData(image, carouselData?.mediaCarousel?.get(index)?.mediaContent?.mediaData as? ImageData)
        post(DeferredPositionTask(this, position, PREFETCH_NEIGHBOURS))
    }

    companion object {
        private const val PREFETCH_NEIGHBOURS = 13
    }
}
