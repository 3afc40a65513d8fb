package com.application.zomato.activities.recentRestaurants.dataProvider

import android.os.Bundle
import com.application.zomato.activities.recentRestaurants.provider.RestaurantListDataProvider

/**
 * The restaurants like the one whose id the page was opened with (same cuisine and city).
 */
class SimilarRestaurantDataProvider(private val extras: Bundle?) : RestaurantListDataProvider() {

    /** The id may come as an Int or as text; without one the server answers with an error. */
    override fun getParams(): Map<String, String> =
        extras?.get(KEY_CURRENT_RES_ID)?.toString()?.toIntOrNull()?.let { mapOf("res_id" to it.toString()) }.orEmpty()

    companion object {
        const val KEY_CURRENT_RES_ID = "current_res_id_bundle_key"
    }
}
