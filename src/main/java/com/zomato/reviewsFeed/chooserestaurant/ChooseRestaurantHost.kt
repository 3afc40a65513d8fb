package com.zomato.reviewsFeed.chooserestaurant

import android.app.Activity

/**
 * The screen the restaurant picker runs in.
 */
interface ChooseRestaurantHost {
    val activity: Activity
}
