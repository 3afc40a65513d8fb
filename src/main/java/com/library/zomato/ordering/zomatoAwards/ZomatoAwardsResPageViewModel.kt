package com.library.zomato.ordering.zomatoAwards

import androidx.lifecycle.ViewModel

/** A restaurant's awards page: its data comes through [repository]. */
class ZomatoAwardsResPageViewModel : ViewModel() {
    val repository = ZomatoAwardsRepository()
}
