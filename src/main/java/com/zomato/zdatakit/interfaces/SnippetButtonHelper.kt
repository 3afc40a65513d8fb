package com.zomato.zdatakit.interfaces

import android.view.View
import com.zomato.zdatakit.restaurantModals.Review

/**
 * A click handler of review snippets that also opens the review a reply belongs to.
 */
interface SnippetButtonHelper : View.OnClickListener {
    fun onOriginalReviewClicked(review: Review?)
}
