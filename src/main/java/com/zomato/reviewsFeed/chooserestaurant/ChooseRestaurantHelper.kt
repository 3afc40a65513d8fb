package com.zomato.reviewsFeed.chooserestaurant

import android.os.Bundle

/**
 * Runs the restaurant picker for [host] with the picker's [extras].
 */
class ChooseRestaurantHelper(var host: ChooseRestaurantHost?, var extras: Bundle?) {

    /**
     * Hears the picks of the list rows on behalf of [outer].
     */
    class HelperListener(val outer: ChooseRestaurantHelper)
}
