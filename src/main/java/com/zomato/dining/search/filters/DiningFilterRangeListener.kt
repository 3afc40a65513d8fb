package com.zomato.dining.search.filters

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.rangebar.RangeBar

/**
 * Picks the dining filter's item at the bar's value; the first tick ([firstKey]) means no filter.
 */
class DiningFilterRangeListener(
    private val list: List<FilterObject.FilterItem>?,
    private val fragment: DiningFilterFragment,
    private val firstKey: String
) : RangeBar.SingleRangeListener {

    override fun onValueChanged(value: Int) {
        val item = list?.getOrNull(value - 1) ?: return
        list.forEach { it.isApplied = it === item && it.key != firstKey }
        fragment.selectedItem = item
        fragment.rangeTextView?.text = (item.textData?.text ?: "") + " +"
    }
}
