package com.zomato.chatsdk.views

import android.content.Context
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData

/**
 * A row of rating images, one child ImageView per item of [ratingItems].
 */
class FeedbackRateView(context: Context) : LinearLayout(context) {

    interface RatingListener {
        fun onRatingSelected(item: FeedbackRatingViewData)
    }

    var isRatingEnabled = true
    var ratingItems: List<FeedbackRatingViewData>? = null
    var ratingListener: RatingListener? = null
}
