package com.library.zomato.ordering.searchv14.filterv14

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.rangebar.RangeBar

/**
 * Keeps the filters sheet's chosen range and its text in step with the range bar.
 */
class FilterRangeListener(private val fragment: FilterV14Fragment, private val list: List<FilterObject.FilterItem>?) : RangeBar.RangeListener {

    override fun onRangeChanged(start: Int, end: Int) {
        fragment.startIndex = start
        fragment.endIndex = end
        list?.forEachIndexed { index, item -> item.isApplied = index + 1 in start..end }
        fragment.rangeTextView?.text = FilterV14Fragment.getRangeText(list, end, list?.size ?: 0)
    }
}
