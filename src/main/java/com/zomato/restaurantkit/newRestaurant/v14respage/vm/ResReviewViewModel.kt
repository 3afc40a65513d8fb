package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.ui.atomiclib.data.interfaces.ViewClickCallback
import com.zomato.zdatakit.restaurantModals.Review
import java.lang.ref.WeakReference

/**
 * A review on the restaurant page; a click on it opens the review through [interactionRef].
 */
class ResReviewViewModel(interaction: Interaction?) {

    interface Interaction {
        fun onReviewClicked(review: Review)
    }

    class ReviewRvData(val review: Review)

    val interactionRef = WeakReference(interaction)
    var reviewRvData: ReviewRvData? = null
    val clickCallback: ViewClickCallback = DispatchingCallback(this, 23)
}
