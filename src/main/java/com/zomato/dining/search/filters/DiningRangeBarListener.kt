package com.zomato.dining.search.filters

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.rangebar.RangeBar

/**
 * Keeps the dining filter's chosen range, its items and its text in step with the range bar.
 */
class DiningRangeBarListener(private val fragment: DiningFilterFragment, private val list: List<FilterObject.FilterItem>?) :
    RangeBar.RangeListener {

    override fun onRangeChanged(start: Int, end: Int) {
        fragment.rangeStart = start
        fragment.rangeEnd = end
        list?.forEachIndexed { index, item -> item.isApplied = index + 1 in start..end }
        fragment.rangeTextView?.text = DiningFilterFragment.getRangeText(list, start - 1, end - 1)
    }
}
