package com.zomato.library.mediakit.reviews.writereview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.android.zcommons.filters.rangebar.RangeBar

/**
 * The rating part of writing a review: the value picked on the bar, and whether it can be submitted.
 */
class WriteReviewVM : ViewModel() {

    interface InputListener {
        fun onUserInput()
    }

    enum class State { EMPTY, RATED }

    var inputListener: InputListener? = null
    val currentValueLiveData = MutableLiveData(0)
    val stateLiveData = MutableLiveData(State.EMPTY)
    val canSubmitLiveData = MutableLiveData(false)

    /** Takes each value picked on [bar]. */
    fun bindRatingBar(bar: RangeBar) {
        bar.setSingleRangeListener(DispatchingCallback(this, 0))
    }

    fun refreshState() {
        canSubmitLiveData.value = (currentValueLiveData.value ?: 0) > 0
    }

    fun computeState(): State = if ((currentValueLiveData.value ?: 0) > 0) State.RATED else State.EMPTY
}
