/*
 * Plugs the recently viewed data provider into the shared restaurant list screen, keyed
 * "recently_viewed" with page name "recent_restaurant_page".
 */
package com.application.zomato.activities.recentRestaurants

import com.application.zomato.activities.recentRestaurants.dataProvider.RecentlyViewedRestaurantDataProvider
import com.application.zomato.activities.recentRestaurants.provider.RestaurantListDataProvider

class RecentlyViewedRestaurantActivity : RestaurantListActivity() {
    override fun createDataProvider(): RestaurantListDataProvider {
        return RecentlyViewedRestaurantDataProvider()
    }

    override fun getListKey(): String {
        return "recently_viewed"
    }

    override fun getPageName(): String {
        return "recent_restaurant_page"
    }
}
