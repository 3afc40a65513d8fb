package com.zomato.android.zcommons.dateRangePicker.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.Date

/**
 * A picker of a date range: a first pick starts the range, the next one ends it.
 */
class DateRangePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnDateRangeSelectedListener {
        fun onDateRangeSelected(startDate: Date?, endDate: Date?)
    }

    var onDateRangeSelectedListener: OnDateRangeSelectedListener? = null
    private var startDate: Date? = null
    private var endDate: Date? = null

    /** Picks [date]: it starts a new range unless a range is started and [date] is not before its start. */
    fun pickDate(date: Date) {
        val start = startDate
        if (start == null || endDate != null || date.before(start)) {
            startDate = date
            endDate = null
        } else {
            endDate = date
        }
        onDateRangeSelectedListener?.onDateRangeSelected(startDate, endDate)
    }
}
