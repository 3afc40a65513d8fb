/*
 * Keeps the page's listener, repository and navigator, each optional. Forwards row interactions by
 * posting them to a main-thread Handler, so they run on a later pass of the main loop rather than
 * inside the caller's call.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.os.Handler
import android.os.Looper
import androidx.work.impl.E
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteractionListener
import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact
import kotlin.jvm.internal.Ref

/**
 * Passes interactions from the restaurant page's rows on to the page's listener, on the main thread.
 */
class RestaurantAdapterInteractionImpl(
    private val interactionListener: RestaurantInteractionListener?,
    private val repository: RestaurantPageRepository? = null,
    private val navigator: RestaurantNavigator? = null,
) {

    /**
     * Bound to the main looper, so every posted interaction runs on the main thread whichever
     * thread calls in.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * These getters return the constructor values, null for any that were not given.
     */
    fun getInteractionListener(): RestaurantInteractionListener? = interactionListener

    fun getRepository(): RestaurantPageRepository? = repository

    fun getNavigator(): RestaurantNavigator? = navigator

    /** The "add photo" row opens the photo picker for this restaurant. */
    fun onAddPhotoClicked() {
        // The work is posted rather than run, so even a call from the main thread returns before
        // it starts.
        handler.post(DeferredRunnable(this, 12))
    }

    fun onRatingChanged(restaurant: StrippedRestaurantCompact, rating: Double, userReviewId: String?, triggerIdentifier: String) {
        val ratingRef = Ref.DoubleRef().apply { element = rating }
        val reviewRef = Ref.ObjectRef<String?>().apply { element = userReviewId }
        // The rating and review id travel in Ref holders, handed with the restaurant and trigger
        // identifier to E. E runs on the main thread after this method has returned.
        handler.post(E(this, restaurant, ratingRef, reviewRef, triggerIdentifier))
    }
}
