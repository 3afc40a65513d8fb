/*
 * Wraps a Histogram for view binding and supplies five rating color resources, ordered from the
 * one-rating color up to the five-rating color.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.data.Histogram
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class RatingHistogramViewModel(@JvmField val histogram: Histogram): ViewModel() {

    @JvmField
    val ratingColors = intArrayOf(R.color.z_color_rating_one, R.color.z_color_rating_two,
            R.color.z_color_rating_three, R.color.z_color_rating_four,
            R.color.z_color_rating_five)
}
