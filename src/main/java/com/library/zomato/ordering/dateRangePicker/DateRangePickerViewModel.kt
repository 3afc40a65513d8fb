package com.library.zomato.ordering.dateRangePicker

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.android.zcommons.dateRangePicker.views.DateRangePickerView
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A date range being picked: the dates chosen, their texts for [listenerRef], and the fetch for the range, which runs
 * [debounceDelay] ms after the last pick.
 */
class DateRangePickerViewModel(listener: Listener?, private val fetchRange: (Date?, Date?) -> Unit) : ViewModel() {

    interface Listener {
        /** [code] 0: the range is complete; 12: only its start is picked, [end] is the placeholder. */
        fun onDateRangeUpdated(code: Int, start: String, end: String)
    }

    /** Fetches the range it holds when it runs. */
    inner class DebounceRunnable : Runnable {
        var startDate: Date? = null
        var endDate: Date? = null

        override fun run() = fetchRange(startDate, endDate)
    }

    var startDate: Date? = null
    var endDate: Date? = null
    val isEndDateSelected = MutableLiveData(false)
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val listenerRef = WeakReference(listener)
    val handler = Handler(Looper.getMainLooper())
    val debounceNetworkCall = DebounceRunnable()
    val debounceDelay = 500L

    /** Tells this model each range picked on [view]. */
    fun bind(view: DateRangePickerView) {
        view.onDateRangeSelectedListener = DispatchingCallback(this, 0)
    }

    override fun onCleared() {
        handler.removeCallbacks(debounceNetworkCall)
    }
}
