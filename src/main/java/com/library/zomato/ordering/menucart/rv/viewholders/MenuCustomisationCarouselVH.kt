/*
 * Holds the customisation carousel's data and schedules autoScrollRunnable on a main-thread
 * Handler. Each bind cancels whatever the previous bind posted. With more than one item it jumps
 * to the stored position and posts the runnable after autoScrollDelay.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.jumbo2.DispatchRunnable
import com.library.zomato.ordering.databinding.ItemMenuCustomisationCarouselBinding
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationCarouselData

/**
 * The image carousel of the customisation page; it advances one page every autoScrollDelay ms.
 */
class MenuCustomisationCarouselVH(
    val binding: ItemMenuCustomisationCarouselBinding,
    val autoScrollDelay: Long = 3000L
) : RecyclerView.ViewHolder(binding.root) {

    var customisationsData: MenuCustomisationCarouselData? = null

    /**
     * Bound to the main looper, so the posted runnable runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    val autoScrollRunnable: Runnable = DispatchRunnable(this, 9)

    fun bind(data: MenuCustomisationCarouselData?) {
        customisationsData = data
        // The null token removes every pending callback, so a rebound holder never runs a runnable
        // posted for its old item.
        handler.removeCallbacksAndMessages(null)
        // A missing carousel counts as 0 items. With 0 or 1 item nothing is posted, and with 2 or
        // more it is.
        if ((data?.carouselData?.itemCount ?: 0) > 1) {
            // The jump is not animated and goes to the stored position, or 0 when it is null.
            binding.viewPager.scrollToPosition(data?.currentPosition ?: 0, false)
            handler.postDelayed(autoScrollRunnable, autoScrollDelay)
        }
    }
}
