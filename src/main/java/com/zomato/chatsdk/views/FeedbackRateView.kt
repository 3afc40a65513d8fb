/*
 * Builds the rating row in setData: each call clears all children, then adds one ImageView per
 * item showing its selected or unselected image, and puts the submit button last. Image taps go
 * through SwitchingClickListener with this view and the item. The submit button calls
 * submitRating, which hands a selected item to listener unless ratings are disabled.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.library.zomato.ordering.searchv14.view.SwitchingClickListener
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * A row of rating images, one child ImageView per item of [ratingItems], then the submit button,
 * which hands the selected rating to [listener].
 */
class FeedbackRateView(context: Context) : LinearLayout(context) {

    interface RatingListener {
        fun onRatingSelected(item: FeedbackRatingViewData)
    }

    interface Listener {
        fun onRatingSubmit(data: FeedbackRatingViewData)
    }

    var isRatingEnabled = true
    var ratingItems: List<FeedbackRatingViewData>? = null
    var ratingListener: RatingListener? = null
    var listener: Listener? = null

    val submitButton = Button(context).apply { setOnClickListener { submitRating() } }

    fun setData(items: List<FeedbackRatingViewData>?, submitText: String?) {
        // Clearing first keeps repeated setData calls from stacking rows, and it detaches
        // submitButton so it can be added again at the end.
        removeAllViews()
        ratingItems = items
        items?.forEach { item ->
            addView(ImageView(context).apply {
                contentDescription = item.ratingName
                UiUtils.setImageData(this, if (item.selected) item.selectedData else item.unSelectedData)
                setOnClickListener(SwitchingClickListener(SwitchingClickListener.RATE_FEEDBACK_ITEM_CLICK, this@FeedbackRateView, item))
            })
        }
        submitButton.text = submitText
        addView(submitButton)
    }

    /**
     * Submits the selected rating; nothing happens before one is selected.
     */
    fun submitRating() {
        if (!isRatingEnabled) return
        // If several items are marked selected, only the first in list order is submitted.
        ratingItems?.firstOrNull { it.selected }?.let { listener?.onRatingSubmit(it) }
    }
}
