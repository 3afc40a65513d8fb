package com.library.zomato.ordering.searchv14.filterv14

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.jumbo2.ActionRunnable
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.rangebar.RangeBar
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * The search filters sheet; a range filter shows in [rangeBar] with its title and the chosen range.
 */
class FilterV14Fragment : Fragment() {
    var rangeBar: RangeBar? = null
    var titleTextView: TextView? = null
    var rangeTextView: TextView? = null
    var containerView: View? = null
    var typeface: Typeface? = null
    /** The chosen range's ticks (1-based); 0 while none is chosen. */
    var startIndex = 0
    var endIndex = 0
    /** The chosen item when the filter is "from this value up". */
    var selectedFilterItem: FilterObject.FilterItem? = null

    var recyclerView: RecyclerView? = null

    /** The sheet's content and its footer. */
    var contentView: View? = null
    var footerLayout: View? = null

    /** The most the sheet may take: [MAX_SHEET_SHARE] of the screen. */
    fun computeMaxHeight(): Int = (UiUtils.getScreenHeight() * MAX_SHEET_SHARE).toInt()

    /** Fits the sheet to its content once it is laid out. */
    fun fitSheetHeight() {
        contentView?.post(ActionRunnable(this, 13))
    }

    /** Sets the sheet to its height and collapses the list and the range, once [sheetView] is laid out. */
    fun collapseToSheetHeight(sheetView: View) {
        sheetView.post(SwitchActionRunnable(15, this, sheetView))
    }

    /** Shows [container]'s items as a "from this value up" range bar, once the sheet is laid out. */
    fun showRangeFilter(container: FilterObject.FilterContainer) {
        (containerView ?: view)?.post(SwitchActionRunnable(16, this, container))
    }

    /** The sheet's height: its content's, at most [MAX_SHEET_SHARE] of the screen. */
    fun getSheetHeight(): Int {
        val height = view?.let { UiUtils.getViewHeight(it.context, it, 0) } ?: 0
        return minOf(height, (UiUtils.getScreenHeight() * MAX_SHEET_SHARE).toInt())
    }

    companion object {
        private const val MAX_SHEET_SHARE = 0.85f

        /** "A - B" for the ticks up to [end] of [count], or "A +" when the range reaches the last one. */
        @JvmStatic
        fun getRangeText(list: List<FilterObject.FilterItem>?, end: Int, count: Int): String {
            val label = list?.getOrNull(end - 1)?.textData?.text.orEmpty()
            val first = list?.firstOrNull()?.textData?.text.orEmpty()
            return if (end >= count) "$first +" else "$first - $label"
        }
    }
}
