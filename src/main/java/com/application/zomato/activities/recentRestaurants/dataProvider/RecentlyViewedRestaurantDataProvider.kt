package com.application.zomato.activities.recentRestaurants.dataProvider

import com.application.zomato.activities.recentRestaurants.provider.RestaurantListDataProvider
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The restaurants whose pages the user opened, latest first, as the ids kept on the phone.
 */
class RecentlyViewedRestaurantDataProvider : RestaurantListDataProvider() {

    override fun getParams(): Map<String, String> = mapOf("res_ids" to viewedIds().joinToString(","))

    companion object {
        private const val KEY_VIEWED = "recently_viewed_res_ids"
        private const val MAX_VIEWED = 10

        @JvmStatic
        fun viewedIds(): List<Int> =
            BasePreferencesManager.getString(KEY_VIEWED, "").split(",").mapNotNull { it.toIntOrNull() }

        /** Puts [resId] first among the viewed restaurants, keeping the latest [MAX_VIEWED]. */
        @JvmStatic
        fun markViewed(resId: Int) {
            val ids = (listOf(resId) + viewedIds().filter { it != resId }).take(MAX_VIEWED)
            BasePreferencesManager.putString(KEY_VIEWED, ids.joinToString(","))
        }
    }
}
