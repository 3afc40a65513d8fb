package com.zomato.reviewsFeed.review.display.viewmodel

/**
 * The search over a restaurant's reviews.
 */
class ReviewSearchViewModel {

    interface Callbacks {
        fun onSearchUpdated(viewModel: ReviewSearchViewModel)
    }

    var callbacks: Callbacks? = null
}
