package com.zomato.reviewsFeed.reviewv2.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The review list's paging: whether the answer awaited is a further page.
 */
class ReviewListViewModel : ViewModel() {
    var isPaginationRequest = false
}
