package com.zomato.library.mediakit.reviews.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zomato.zdatakit.restaurantModals.Review

/**
 * A review's text in a list of reviews; its rating is clickable.
 */
class ReviewTextSnippetForList(context: Context) : LinearLayout(context) {

    var clickable: View.OnClickListener? = null
    var originalReview: Review? = null
}
