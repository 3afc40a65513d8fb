package com.library.zomato.ordering.searchv14.filterv14

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.rangebar.RangeBar

/**
 * Picks the search filter's item at the bar's value; the first tick ([firstKey]) means no filter.
 */
class RangeSelectionListener(
    private val list: List<FilterObject.FilterItem>?,
    private val fragment: FilterV14Fragment,
    private val firstKey: String
) : RangeBar.SingleRangeListener {

    override fun onValueChanged(value: Int) {
        val item = list?.getOrNull(value - 1) ?: return
        list.forEach { it.isApplied = it === item && it.key != firstKey }
        fragment.selectedFilterItem = item
        fragment.rangeTextView?.text = (item.textData?.text ?: "") + " +"
    }
}
