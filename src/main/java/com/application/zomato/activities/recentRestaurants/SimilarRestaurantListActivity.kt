/*
 * Plugs the similar-restaurant data provider into the shared restaurant list screen, handing it
 * the launching intent's extras, which are null when absent. The list key is "similar_restaurant"
 * and the page name "similar_restaurant_page".
 */
package com.application.zomato.activities.recentRestaurants

import com.application.zomato.activities.recentRestaurants.dataProvider.SimilarRestaurantDataProvider
import com.application.zomato.activities.recentRestaurants.provider.RestaurantListDataProvider

class SimilarRestaurantListActivity : RestaurantListActivity() {
    override fun createDataProvider(): RestaurantListDataProvider {
        return SimilarRestaurantDataProvider(intent?.extras)
    }

    override fun getListKey(): String {
        return "similar_restaurant"
    }

    override fun getPageName(): String {
        return "similar_restaurant_page"
    }

    companion object
}
