package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.os.Handler
import android.os.Looper
import androidx.work.impl.E
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteractionListener
import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact
import kotlin.jvm.internal.Ref

/**
 * Passes interactions from the restaurant page's rows on to the page's listener, on the main thread.
 */
class RestaurantAdapterInteractionImpl(private val interactionListener: RestaurantInteractionListener?) {

    private val handler = Handler(Looper.getMainLooper())

    fun getInteractionListener(): RestaurantInteractionListener? = interactionListener

    fun onRatingChanged(restaurant: StrippedRestaurantCompact, rating: Double, userReviewId: String?, triggerIdentifier: String) {
        val ratingRef = Ref.DoubleRef().apply { element = rating }
        val reviewRef = Ref.ObjectRef<String?>().apply { element = userReviewId }
        handler.post(E(this, restaurant, ratingRef, reviewRef, triggerIdentifier))
    }
}
