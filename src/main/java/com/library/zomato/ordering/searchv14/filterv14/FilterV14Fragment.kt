package com.library.zomato.ordering.searchv14.filterv14

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.rangebar.RangeBar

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

    companion object {
        /** "A - B" for the ticks up to [end] of [count], or "A +" when the range reaches the last one. */
        @JvmStatic
        fun getRangeText(list: List<FilterObject.FilterItem>?, end: Int, count: Int): String {
            val label = list?.getOrNull(end - 1)?.textData?.text.orEmpty()
            val first = list?.firstOrNull()?.textData?.text.orEmpty()
            return if (end >= count) "$first +" else "$first - $label"
        }
    }
}
