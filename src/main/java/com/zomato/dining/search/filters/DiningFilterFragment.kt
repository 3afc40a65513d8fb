package com.zomato.dining.search.filters

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.rangebar.RangeBar
import com.zomato.dining.search.tracking.DiningFilterTracker

/**
 * The dining filters sheet; a "from this value up" filter shows in [rangeBar] with [selectedItem], a range filter
 * with [rangeStart] to [rangeEnd].
 */
class DiningFilterFragment : Fragment() {
    var rangeBar: RangeBar? = null
    var titleTextView: TextView? = null
    var rangeTextView: TextView? = null
    var containerView: View? = null
    var typeface: Typeface? = null
    var selectedItem: FilterObject.FilterItem? = null
    /** The chosen range's ticks (1-based) when the filter is a range; 0 while none is chosen. */
    var rangeStart = 0
    var rangeEnd = 0

    var recyclerView: RecyclerView? = null

    /** Told when the user applies the chosen filters. */
    interface FilterInteraction {
        fun onFiltersApplied()
    }

    var filterInteraction: FilterInteraction? = null

    /** Tracks [action] with the filter as it is chosen now. */
    fun trackFilterAction(action: DiningFilterTracker.FilterAction) {
        val chosen = if (rangeStart > 0) "$rangeStart-$rangeEnd" else selectedItem?.textData?.text
        DiningFilterTracker.track(action, chosen)
    }

    /** The sheet's height: its content's, at most [MAX_SHEET_SHARE] of the screen. */
    fun getSheetHeight(): Int {
        val height = view?.let { UiUtils.getViewHeight(it.context, it, 0) } ?: 0
        return minOf(height, (UiUtils.getScreenHeight() * MAX_SHEET_SHARE).toInt())
    }

    companion object {
        private const val MAX_SHEET_SHARE = 0.85f

        /** "A - B" for the items at [start] and [end] (0-based). */
        @JvmStatic
        fun getRangeText(list: List<FilterObject.FilterItem>?, start: Int, end: Int): String =
            list?.getOrNull(start)?.textData?.text.orEmpty() + " - " + list?.getOrNull(end)?.textData?.text.orEmpty()
    }
}
