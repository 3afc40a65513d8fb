package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import java.lang.ref.WeakReference

/**
 * A review on the restaurant page; a tap on it goes to the listener while that is alive.
 */
class ReviewItemViewModel(listener: Listener?) {

    interface Listener {
        fun onReviewClicked(review: Review?)
    }

    class Review(val id: String?, val text: String?)
    class ReviewRvData(val review: Review?)

    val listenerRef = WeakReference(listener)
    var reviewRvData: ReviewRvData? = null
    val clickListener: OnViewClickListener = CallbackDispatcher(this, 27)
}
