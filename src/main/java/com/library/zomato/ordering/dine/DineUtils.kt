package com.library.zomato.ordering.dine

import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.NitroOverlayData

object DineUtils {

    /** Hands each (position, payload) change to the row at that position of [adapter]. */
    @JvmStatic
    fun dispatchPayloads(payloads: List<Pair<Int, Any>>?, adapter: RecyclerView.Adapter<*>) {
        payloads?.forEach { (position, payload) ->
            if (position in 0 until adapter.itemCount) adapter.notifyItemChanged(position, payload)
        }
    }

    /**
     * The old dine flow keeps the drawer as it is: the overlay is hidden.
     */
    @JvmStatic
    fun getOldDineOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 0
    }

    /**
     * The new dine flow reloads the drawer: the overlay shows progress until the new items come.
     */
    @JvmStatic
    fun getNewDineOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 2
    }
}
