package com.library.zomato.ordering.utils

import com.zomato.commons.helpers.BasePreferencesManager

object TrackerHelper {

    /**
     * A CleverTap event of the given name carrying the user's city.
     */
    @JvmStatic
    fun getClevertapEventWithDefaultProperties(eventName: String): CleverTapEvent {
        return CleverTapEvent(eventName).apply {
            addProperty("City_ID", BasePreferencesManager.getInt("city_id", 0))
        }
    }
}
