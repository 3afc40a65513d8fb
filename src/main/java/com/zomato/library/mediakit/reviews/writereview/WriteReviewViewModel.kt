package com.zomato.library.mediakit.reviews.writereview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The write-review screen's state: whether a submission runs or may start, and the text's length.
 */
class WriteReviewViewModel(val reviewId: Int = 0) : ViewModel() {

    interface Callbacks {
        fun refreshReview()
        fun setSubmitEnabled(enabled: Boolean)
    }

    interface Tracker {
        fun trackCount(charCount: Int, reviewId: Int)
    }

    val submitting = MutableLiveData(false)
    val canSubmit = MutableLiveData(false)
    val charCount = MutableLiveData(0)
    var callbacks: Callbacks? = null
    var tracker: Tracker? = null
}
