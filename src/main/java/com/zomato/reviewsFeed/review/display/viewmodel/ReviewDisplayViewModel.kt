package com.zomato.reviewsFeed.review.display.viewmodel

/**
 * One review as shown in a list of reviews.
 */
class ReviewDisplayViewModel {

    interface Listener {
        fun onItemClicked(viewModel: ReviewDisplayViewModel)
    }

    var listener: Listener? = null
}
